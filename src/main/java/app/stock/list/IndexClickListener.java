/*
 * When clicked, opens the stock detail screen for the fixed code "sh000001", on page 1 if the
 * first tab is selected and page 2 otherwise, then records an analytics event for the market page.
 */
package app.stock.list;

import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;

import app.util.AnalyticsUtils;

public class IndexClickListener implements View.OnClickListener {
	public final StockListFragment owner;

	public IndexClickListener(StockListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View v) {
		StockDetailActivity.startAtPage(owner.getContext(), "sh000001", StockListFragment.isFirstTab(owner) ? 1 : 2);

		//埋点
		AnalyticsUtils.trackMarketPage(owner.getContext(), "指数行情页");
	}
}
