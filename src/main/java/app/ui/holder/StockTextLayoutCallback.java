/*
 * Receives price changes from a paired stock layout and writes the new rise range and status back
 * into the bound StockDetail, so the article data matches what the layout showed if the row is
 * bound again.
 */
package app.ui.holder;

import com.mellaren.kechuangban.stock.widgets.StockTextLayout;

import stock.model.StockDetail;

public class StockTextLayoutCallback implements StockTextLayout.OnPriceChangeListener{
    public final StockDetail data;

    public final StockChangeViewHolder owner;

    public StockTextLayoutCallback(StockChangeViewHolder owner, StockDetail data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onPriceChanged(double riseRange, String status) {
        data.riseRange = riseRange;
        data.status = status;
    }

}
