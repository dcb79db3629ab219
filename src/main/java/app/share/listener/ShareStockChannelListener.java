/*
 * Receives the platform chosen on the share panel and hands it to ShareStockActivity.doShare,
 * together with the code 102 and that activity's bitmap.
 */
package app.share.listener;

import app.share.SharePlatform;
import com.mellaren.kechuangban.social.widgets.ShareBottomView;
import com.mellaren.kechuangban.social.widgets.ShareStockActivity;

public class ShareStockChannelListener implements ShareBottomView.ShareListener {

    public final ShareStockActivity activity;

    public ShareStockChannelListener(ShareStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(SharePlatform platform) {

        activity.doShare(platform, 102, ShareStockActivity.getBitmap(activity));
    }


}
