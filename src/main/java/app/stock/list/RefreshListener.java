/*
 * Turns a pull-to-refresh gesture into a new quote request through the fragment's loadData.
 */
package app.stock.list;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class RefreshListener implements RefreshLoadingLayout.OnRefreshListener {
	public final StockListFragment owner;

	public RefreshListener(StockListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onRefresh() {
		StockListFragment.loadData(owner);
	}
}
