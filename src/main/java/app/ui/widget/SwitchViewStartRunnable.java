/*
 * Posted task that starts a SwitchView's pending drag only if the view is not animating by the
 * time it runs.
 */
package app.ui.widget;

import com.mellaren.kechuangban.widgets.SwitchView;

public class SwitchViewStartRunnable implements Runnable {
    public final SwitchView view;

    public SwitchViewStartRunnable(SwitchView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!SwitchView.isAnimating(this.view)) {
            SwitchView.startPendingDrag(this.view);
        }
    }
}
