/*
 * Opens the stock detail screen for the fixed symbol sh000001 with options 0 and true, whatever
 * the header currently shows, then logs the same page label that IndexCardClickListener logs.
 */
package app.quote.ui;

import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;

import app.util.AnalyticsUtils;

public class IndexClickListener implements View.OnClickListener {

    public final MarketHeaderHolder holder;

    public IndexClickListener(MarketHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        StockDetailActivity.startWithOptions(holder.getContext(), "sh000001", 0, true);
        AnalyticsUtils.trackMarketPage(holder.getContext(), "指数行情页");
    }
}
