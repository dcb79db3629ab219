/*
 * Periodic reload for the fragment. canExecute asks PreOpenQuotePoller whether it is trading time,
 * and execute requests fresh quotes.
 */
package app.stock.list;

import app.information.DelayTimer;
import stock.poll.PreOpenQuotePoller;

public class RefreshTimer extends DelayTimer {
	public final StockListFragment owner;

	public RefreshTimer(StockListFragment fragment, long interval) {
		super(interval);
		this.owner = fragment;
	}

	@Override
	public boolean canExecute(){
		return PreOpenQuotePoller.isTradingTime();
	}

	@Override
	public void execute() {
		StockListFragment.loadData(owner);
	}
}
