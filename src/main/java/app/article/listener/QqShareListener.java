/*
 * Click handler for the QQ share button. It logs an analytics share event, then selects QQ as the
 * holder's platform and shares the holder's current item.
 */
package app.article.listener;

import android.view.View;
import app.share.SharePlatform;
import app.util.AnalyticsUtils;
import app.util.ViewUtils;

public class QqShareListener implements View.OnClickListener {

    public final RollDetailItemHolder presenter;

    public QqShareListener(RollDetailItemHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the fast-click check, so even throttled repeat taps are counted.
        AnalyticsUtils.trackShare(presenter.getContext(), "QQ", "电报");
        if (!ViewUtils.isFastClick()) {
            RollDetailItemHolder.setSharePlatformFor(presenter, SharePlatform.QQ);
            RollDetailItemHolder.shareRollViewFor(presenter, presenter.getItem());
        }
    }
}
