/*
 * Forwards a tap on the panel's Weixin button to the panel's share listener as the WEIXIN
 * platform, or shows an image-generating notice while the panel is not ready.
 */
package app.share.listener;

import android.view.View;

import app.share.SharePlatform;
import app.util.ViewUtils;
import com.mellaren.kechuangban.social.widgets.ShareBottomView;

public class WeixinClickListener implements View.OnClickListener {

    public final ShareBottomView shareView;

    public WeixinClickListener(ShareBottomView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onClick(View v) {

        if (ShareBottomView.isReady(shareView)) {
            // When no share listener is set, a tap on a ready panel does nothing.
            if (ShareBottomView.getListener(shareView) != null) {
                ShareBottomView.getListener(shareView).onShare(SharePlatform.WEIXIN);
            }
        } else {
            ViewUtils.showImageGenerating(shareView.getContext());
        }
    }

}
