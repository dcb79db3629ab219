/*
 * Click handler for a StockExpandShadowLayout. It reads the layout's expanded state, then asks the
 * layout to collapse when that state is true and to expand when it is false.
 */
package app.stock.ui.listeners;

import android.view.View;

import com.mellaren.kechuangban.stock.widgets.StockExpandShadowLayout;

public class StockExpandShadowClickListener implements View.OnClickListener {

    public final StockExpandShadowLayout layout;

    public StockExpandShadowClickListener(StockExpandShadowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (StockExpandShadowLayout.isLayoutExpanded(layout)) {
            StockExpandShadowLayout.collapseLayout(layout);
        } else {
            StockExpandShadowLayout.expandLayout(layout);
        }
    }
}
