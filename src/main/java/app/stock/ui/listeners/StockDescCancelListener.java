/*
 * Click listener for the panel's cancel button that calls the StockDescWindow's overridden
 * dismiss, which slides the content out before the popup is removed.
 */
package app.stock.ui.listeners;

import android.view.View;

public class StockDescCancelListener implements View.OnClickListener {

    public final StockDescWindow popup;

    public StockDescCancelListener(StockDescWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
