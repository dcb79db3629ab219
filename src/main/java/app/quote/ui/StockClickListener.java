/*
 * Opens the stock detail screen for one block stock. The stock is captured when the listener is
 * built, and bindBlock builds a new listener on every bind, so each tap uses the stock from the
 * latest bind.
 */
package app.quote.ui;

import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;

import app.quote.model.MarketQuote;

public class StockClickListener implements View.OnClickListener {

    public final MarketHeaderHolder holder;
    /**
     * Holds the block stock whose stockId the tap opens.
     */
    public final MarketQuote.BlockInfo.BlockStock stock;

    public StockClickListener(MarketHeaderHolder holder, MarketQuote.BlockInfo.BlockStock stock) {
        this.holder = holder;
        this.stock = stock;
    }

    @Override
    public void onClick(View v) {
        StockDetailActivity.start(holder.getContext(),stock.stockId);
    }
}
