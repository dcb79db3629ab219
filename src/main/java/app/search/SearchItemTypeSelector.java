package app.search;

import com.mellaren.kechuangban.search.SearchListActivity;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;

import d.d.a.s.holder.EmptyResultHolder;
import d.d.a.s.holder.HintHolder;
import d.d.a.s.holder.HistoryHolder;
import d.d.a.s.holder.NewsViewHolder;
import d.d.a.s.holder.PlaceholderHolder;
import d.d.a.s.holder.StockHolder;
import d.d.a.s.holder.SubjectHolder;
import d.d.a.s.holder.TabHolder;

import d.d.a.s.model.SearchResponse;
import d.d.a.s.model.SearchTab;

/**
 * Picks a view holder for each list item by the item's class; an unknown type yields null.
 */
public class SearchItemTypeSelector extends BaseMultiTypeAdapter<Object> {
    public final SearchListActivity activity;

    public SearchItemTypeSelector(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {
        if (item instanceof SearchResponse.SearchItem) {
            // In the all tab, only items whose text is 股票 use the stock holder. In the stock tab
            // every item does. All other items fall back to the news holder.
            if (activity.searchType.equals("all")) {
                if ((((SearchResponse.SearchItem) item).text).equals("股票")) {
                    return StockHolder.class;
                }
            } else if (activity.searchType.equals("stock")) {
                return StockHolder.class;
            }
            return NewsViewHolder.class;
        } else if (item instanceof SearchResponse.SubjectResult.SubjectItem) {
            return SubjectHolder.class;
        } else if (item instanceof SearchTab) {
            // A selected tab is shown as a hint rather than as a tab.
            if (((SearchTab) item).selected) {
                return HintHolder.class;
            }
            return TabHolder.class;
        } else if (item instanceof String) {
            // The string "empty" marks a no-results row; any other string is a placeholder.
            if (item.equals("empty")) {
                return EmptyResultHolder.class;
            } else {
                return PlaceholderHolder.class;
            }
        } else if (item instanceof Boolean) {
            // A Boolean item stands for the history row.
            return HistoryHolder.class ;
        }
        return null;
    }
}
