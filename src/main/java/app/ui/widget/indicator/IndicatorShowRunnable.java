/*
 * Delayed task that shows a loading indicator view, clearing its pending-show flag first.
 */
package app.ui.widget.indicator;

import android.view.View;

import com.mellaren.kechuangban.widgets.loading.AVLoadingIndicatorView;

public class IndicatorShowRunnable implements Runnable {
    public final AVLoadingIndicatorView view;

    public IndicatorShowRunnable(AVLoadingIndicatorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        AVLoadingIndicatorView.setPostedShow(this.view, false);
        // If the view was dismissed while the task waited, it stays hidden; otherwise the current
        // time is recorded as its show time.
        if (!AVLoadingIndicatorView.isDismissed(this.view)) {
            AVLoadingIndicatorView.setStartTime(this.view, System.currentTimeMillis());
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
