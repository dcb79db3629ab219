/*
 * Receives the platform chosen on the share panel and hands it to ShareRollActivity.doShare,
 * together with the code 100 and that activity's bitmap.
 */
package app.share.listener;

import app.share.SharePlatform;
import com.mellaren.kechuangban.social.widgets.ShareBottomView;
import com.mellaren.kechuangban.social.widgets.ShareRollActivity;

public class ShareRollChannelListener implements ShareBottomView.ShareListener {

    public final ShareRollActivity activity;

    public ShareRollChannelListener(ShareRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(SharePlatform platform) {
        activity.doShare(platform, 100, ShareRollActivity.getBitmap(activity));
    }


}
