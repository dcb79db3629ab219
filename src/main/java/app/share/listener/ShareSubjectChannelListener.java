/*
 * Receives the platform chosen on the share panel and hands it to ShareSubjectActivity.doShare,
 * together with the code 101 and that activity's bitmap.
 */
package app.share.listener;

import app.share.SharePlatform;
import com.mellaren.kechuangban.social.widgets.ShareBottomView;
import com.mellaren.kechuangban.social.widgets.ShareSubjectActivity;

public class ShareSubjectChannelListener implements ShareBottomView.ShareListener {

    public final ShareSubjectActivity activity;

    public ShareSubjectChannelListener(ShareSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(SharePlatform platform) {
        activity.doShare(platform, 101, ShareSubjectActivity.getBitmap(activity));
    }


}
