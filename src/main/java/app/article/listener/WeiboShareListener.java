/*
 * Click handler for the Weibo share button. It records an analytics share event, then picks
 * SINA_WB as the holder's platform and shares the holder's current item.
 */
package app.article.listener;

import android.view.View;
import app.share.SharePlatform;
import app.util.AnalyticsUtils;
import app.util.ViewUtils;

public class WeiboShareListener implements View.OnClickListener {

    public final RollDetailItemHolder presenter;

    public WeiboShareListener(RollDetailItemHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Tracking comes before the fast-click check, so throttled repeat taps are still logged.
        AnalyticsUtils.trackShare(presenter.getContext(), "微博", "电报");
        if (!ViewUtils.isFastClick()) {
            RollDetailItemHolder.setSharePlatformFor(presenter, SharePlatform.SINA_WB);
            RollDetailItemHolder.shareRollViewFor(presenter, presenter.getItem());
        }
    }
}
