/*
 * Maps each item built by the fragment's buildList to a holder class. The quote itself becomes the
 * market header, purchase and empty markers get their own holders, and rank stocks get rank
 * holders.
 */
package app.stock.list;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.quote.ui.EmptyHolder;
import app.quote.ui.MarketHeaderHolder;
import app.quote.ui.PurchaseHolder;
import app.quote.ui.RankStockHolder;
import app.quote.ui.ShadowStockHolder;
import app.quote.model.EmptyItem;
import app.quote.model.MarketQuote;
import app.quote.model.PurchaseItem;

public class StockListAdapter extends BaseMultiTypeAdapter<Object> {
	public final StockListFragment owner;

	public StockListAdapter(StockListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {
		if (item instanceof MarketQuote) {
			return MarketHeaderHolder.class;
		} else if (item instanceof PurchaseItem) {
			return PurchaseHolder.class;
		} else if (item instanceof EmptyItem) {
			return EmptyHolder.class;
		} else if (item instanceof MarketQuote.RankStock) {
			return RankStockHolder.class;
		} else {
			// Any other item falls through to this holder; from buildList that means the shadow
			// stocks under an expanded rank stock.
			return ShadowStockHolder.class;
		}
	}
}
