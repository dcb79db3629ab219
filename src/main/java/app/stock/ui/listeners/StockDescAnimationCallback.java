/*
 * Slide-animation callback for a StockDescWindow. It raises the window's dismissing flag while the
 * slide-out runs, then clears the flag and removes the popup immediately once the slide ends.
 */
package app.stock.ui.listeners;

import app.util.SlideAnimationHelper;

public class StockDescAnimationCallback implements SlideAnimationHelper.SlideAnimationCallback {

    public final StockDescWindow popup;

    public StockDescAnimationCallback(StockDescWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onSlideStart() {
        // While this is set, StockDescWindow.dismiss returns early, so repeated close requests
        // during the slide start no second animation.
        StockDescWindow.setDismissing(popup, true);
    }

    @Override
    public void onSlideEnd() {
        StockDescWindow.setDismissing(popup, false);
        popup.dismissNow();
    }
}
