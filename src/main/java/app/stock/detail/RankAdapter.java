/*
 * Picks a view holder per list item: RankStock entries use RankStockHolder, and every other item,
 * such as the shadow stocks RankFragment inserts when expanded, uses ShadowStockHolder.
 */
package app.stock.detail;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.quote.model.MarketQuote;
import app.quote.ui.RankStockHolder;
import app.quote.ui.ShadowStockHolder;

/**
 * Rank adapter
 */
public class RankAdapter extends BaseMultiTypeAdapter<Object> {

    public final RankFragment rankFragment;

    public RankAdapter(RankFragment fragment) {
        rankFragment = fragment;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object data, int position) {
        if (data instanceof MarketQuote.RankStock) {
            return RankStockHolder.class;
        } else {
            return ShadowStockHolder.class;
        }
    }
}
