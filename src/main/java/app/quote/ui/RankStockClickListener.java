/*
 * Opens the stock detail screen for the symbol of whichever RankStock the holder shows when it is
 * tapped.
 */
package app.quote.ui;

import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;

import app.quote.model.MarketQuote;

public class RankStockClickListener implements View.OnClickListener {
    public final RankStockHolder holder;

    public RankStockClickListener(RankStockHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the holder's current item to be a RankStock.
        StockDetailActivity.start(holder.getContext(), ((MarketQuote.RankStock)holder.getItem()).symbol);
    }
}
