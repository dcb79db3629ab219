/*
 * Scrolls the fragment's list to position 1, the header position, whenever the expand layout
 * reports a collapse; expanding changes nothing here.
 */
package app.stock.list;

import com.mellaren.kechuangban.stock.widgets.StockExpandShadowLayout;

public class ExpandListener implements StockExpandShadowLayout.OnExpandListener {
	public final StockListFragment owner;

	public ExpandListener(StockListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onExpandChanged(boolean isExpand) {
		if (!isExpand) {
			StockListFragment.getRecyclerView(owner).scrollToPosition(1);
		}
	}
}
