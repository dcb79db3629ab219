/*
 * Forwards the platform chosen in the share bottom view to the web share activity's doShare. It
 * passes the fixed code 103 and the bitmap the activity currently holds.
 */
package app.share.listener;

import com.mellaren.kechuangban.social.widgets.ShareBottomView;
import com.mellaren.kechuangban.social.widgets.ShareWebActivity;

import app.share.SharePlatform;

public class ShareBottomListener implements ShareBottomView.ShareListener {
    public final ShareWebActivity activity;

    public ShareBottomListener(ShareWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(SharePlatform platform) {
        ShareWebActivity activity = this.activity;
        activity.doShare(platform, 103, ShareWebActivity.getBitmap(activity));
    }
}
