/*
 * Handles the quote request started by fetchData. On success it stores the data and rebuilds the
 * list. At every finish it picks the error or content view and restarts the refresh timer.
 */
package app.stock.list;

import app.http.ApiCallback;
import app.quote.model.MarketQuote;

public class LoadCallback extends ApiCallback<MarketQuote> {
	public final StockListFragment owner;

	public LoadCallback(StockListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onSuccess(MarketQuote data) {
		StockListFragment.setData(owner, data);
		StockListFragment.refreshList(owner);
	}

	@Override
	public void onNoNetwork() {}

	@Override
	public void onRequestFinished(boolean isSuccess) {
		// Clearing autoRefresh lets onResume start the timer from now on.
		StockListFragment.setAutoRefresh(owner, false);

		// A failed refresh keeps old data on screen; the error view appears only when nothing was
		// ever loaded.
		if (!isSuccess && StockListFragment.getData(owner) == null) {
			StockListFragment.getRefreshLayout(owner).showError();
		} else {
			StockListFragment.getRefreshLayout(owner).showContent();
		}

		StockListFragment.getRefreshTimer(owner).restart();
	}
}
