/*
 * Picks a view holder class for each row of the detail activity's list by the row's runtime type:
 * Article, recommended item or String. The marker string gets a placeholder holder, any other
 * string gets a text holder, and other types get null.
 */
package app.rolling.detail;

import com.mellaren.kechuangban.rolling.RollDetailActivity;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.article.listener.NewsItemHolder;
import app.article.listener.RollDetailItemHolder;
import app.article.listener.StringItemHolder;
import app.article.model.Article;
import d.d.a.s.holder.PlaceholderHolder;

public class RollDetailTypeSelector extends BaseMultiTypeAdapter<Object> {

    public final RollDetailActivity activity;

    public RollDetailTypeSelector(RollDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {
        if (item instanceof Article) {
            return RollDetailItemHolder.class;
        }
        if (item instanceof Article.RecommendedItem) {
            return NewsItemHolder.class;
        }
        if (item instanceof String) {
            // Compared with equals, so only this exact text goes to the placeholder; the "bottom"
            // string from RollListCallback goes to StringItemHolder.
            if (item.equals("\u6284\u5e95\u6210\u529f")) {
                return PlaceholderHolder.class;
            }
            return StringItemHolder.class;
        }
        return null;
    }
}
