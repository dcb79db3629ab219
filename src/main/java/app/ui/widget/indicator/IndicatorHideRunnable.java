/*
 * Delayed task that hides a loading indicator view: it clears the view's pending-hide flag, resets
 * its start time to -1 and sets the view to GONE.
 */
package app.ui.widget.indicator;

import android.view.View;

import com.mellaren.kechuangban.widgets.loading.AVLoadingIndicatorView;

public class IndicatorHideRunnable implements Runnable {
    public final AVLoadingIndicatorView view;

    public IndicatorHideRunnable(AVLoadingIndicatorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        AVLoadingIndicatorView.setPostedHide(view, false);
        AVLoadingIndicatorView.setStartTime(view, -1L);
        view.setVisibility(View.GONE);
    }
}
