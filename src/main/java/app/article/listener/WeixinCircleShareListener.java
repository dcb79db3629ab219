/*
 * Click handler for the WeChat Moments share button. It logs an analytics event, then sets
 * WEIXIN_CIRCLE as the holder's share platform and shares the holder's current item.
 */
package app.article.listener;

import android.view.View;
import app.share.SharePlatform;
import app.util.AnalyticsUtils;
import app.util.ViewUtils;

public class WeixinCircleShareListener implements View.OnClickListener {

    public final RollDetailItemHolder presenter;

    public WeixinCircleShareListener(RollDetailItemHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.trackShare(presenter.getContext(), "朋友圈", "电报");
        // Rapid repeat taps are still tracked above, but only a click that passes this check
        // starts a share.
        if (!ViewUtils.isFastClick()) {
            RollDetailItemHolder.setSharePlatformFor(presenter, SharePlatform.WEIXIN_CIRCLE);
            RollDetailItemHolder.shareRollViewFor(presenter, presenter.getItem());
        }
    }
}
