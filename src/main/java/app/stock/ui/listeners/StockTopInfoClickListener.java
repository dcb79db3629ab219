/*
 * Forwards every click to the StockTopInfoLayout's clickListener through its no-argument onClick.
 * The layout must have that listener set before any click arrives.
 */
package app.stock.ui.listeners;

import android.view.View;

import com.mellaren.kechuangban.stock.widgets.StockTopInfoLayout;

public class StockTopInfoClickListener implements View.OnClickListener {

    public final StockTopInfoLayout layout;

    public StockTopInfoClickListener(StockTopInfoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.clickListener.onClick();
    }
}
