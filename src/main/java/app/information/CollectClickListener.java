/*
 * Toggles the article's collect state from the native star button by passing the current state to
 * handleCollect, which chooses between collect and uncollect.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;

import app.util.ViewUtils;

public class CollectClickListener implements View.OnClickListener {

    public final WebDetailActivity activity;

    public CollectClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps inside the fast-click window are dropped, so one toggle is not sent twice.
        if (ViewUtils.isFastClick()) {
            return;
        }
        WebDetailActivity.handleCollect(activity, WebDetailActivity.getCollectState(activity));
    }
}
