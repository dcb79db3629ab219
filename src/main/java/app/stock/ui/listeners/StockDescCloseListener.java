/*
 * Click listener for the panel's close icon that calls the StockDescWindow's overridden dismiss,
 * which slides the content out before removing the popup.
 */
package app.stock.ui.listeners;

import android.view.View;

public class StockDescCloseListener implements View.OnClickListener {

    public final StockDescWindow popup;

    public StockDescCloseListener(StockDescWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
