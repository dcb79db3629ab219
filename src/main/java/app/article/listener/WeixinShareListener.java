/*
 * Click handler for the WeChat friend share button. It logs an analytics event, then selects
 * WEIXIN as the holder's platform and shares its current item.
 */
package app.article.listener;

import android.view.View;
import app.share.SharePlatform;
import app.util.AnalyticsUtils;
import app.util.ViewUtils;

public class WeixinShareListener implements View.OnClickListener {

    public final RollDetailItemHolder presenter;

    public WeixinShareListener(RollDetailItemHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.trackShare(presenter.getContext(), "微信好友", "电报");
        // Tracking comes first, so a tap rejected as too fast is still counted but shares nothing.
        if (!ViewUtils.isFastClick()) {
            RollDetailItemHolder.setSharePlatformFor(presenter, SharePlatform.WEIXIN);
            RollDetailItemHolder.shareRollViewFor(presenter, presenter.getItem());
        }
    }
}
