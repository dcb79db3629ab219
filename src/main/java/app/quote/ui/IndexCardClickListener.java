/*
 * Opens the stock detail screen for the index shown on a card, then logs a market-page analytics
 * event with a fixed page label.
 */
package app.quote.ui;

import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;

import app.quote.model.MarketQuote;
import app.util.AnalyticsUtils;

public class IndexCardClickListener implements View.OnClickListener {

    public final IndexCardHolder holder;

    public IndexCardClickListener(IndexCardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reads the holder's item at click time, so a recycled card opens whichever index it shows
        // now.
        StockDetailActivity.start(holder.getContext(), ((MarketQuote.IndexQuote) holder.getItem()).symbol);
        AnalyticsUtils.trackMarketPage(holder.getContext(), "指数行情页");
    }
}
