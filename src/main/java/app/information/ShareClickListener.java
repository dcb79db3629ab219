/*
 * Opens the share screen for the current article URL from the native share button. Fast repeat
 * taps are ignored, and nothing happens when the activity reports that it cannot share.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.social.widgets.ShareWebActivity;

import app.util.ViewUtils;

public class ShareClickListener implements View.OnClickListener {

    public final WebDetailActivity activity;

    public ShareClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewUtils.isFastClick()) {
            return;
        }

        if (WebDetailActivity.canShare(activity)) {
            // The detail activity itself launches the share screen, and the current URL is passed
            // along.
            ShareWebActivity.start(activity, WebDetailActivity.getCurrentUrl(activity));
        }
    }
}
