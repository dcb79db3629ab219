/*
 * Keeps a StockDetail current by writing each price change that a StockTextLayout reports into it,
 * so a later bind of the same object shows the latest values.
 */
package app.rolling.binding;

import com.mellaren.kechuangban.stock.widgets.StockTextLayout;

import stock.model.StockDetail;

/**
 * Stock change keeper
 */
public final class StockChangeListener implements StockTextLayout.OnPriceChangeListener {
    public final StockDetail quote;

    public StockChangeListener(StockDetail quote) {
        this.quote = quote;
    }

    @Override public void onPriceChanged(double riseRange, String status) {
        StockDetail target = this.quote;
        target.riseRange = riseRange;
        target.status = status;
    }
}
