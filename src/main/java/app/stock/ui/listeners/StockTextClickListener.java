/*
 * Opens the stock detail screen for the stock id held by a StockTextLayout, using the layout's
 * context. Clicks that ViewUtils.isFastClick flags return early, so no screen is started for them.
 */
package app.stock.ui.listeners;

import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;

import app.util.ViewUtils;

public class StockTextClickListener implements View.OnClickListener {

    public final StockTextLayout layout;

    public StockTextClickListener(StockTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        StockDetailActivity.start(layout.getContext(), StockTextLayout.getLayoutStockId(layout));
    }
}
