/*
 * Receives price updates from the single stock chart and stores the new rise range and status in
 * the bound StockDetail, keeping the article's data in step with the displayed values.
 */
package app.ui.holder;

import com.mellaren.kechuangban.stock.widgets.StockTextView;

import stock.model.StockDetail;

public class StockTextViewCallback implements StockTextView.OnPriceUpdateListener{
    public final StockDetail data;

    public final StockChangeViewHolder owner;


    public StockTextViewCallback(StockChangeViewHolder owner, StockDetail data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onPriceUpdated(double riseRange, String status) {
        data.riseRange = riseRange;
        data.status = status;
    }
}
