/*
 * Reloads the activity's detail content each time the refresh layout reports a pull-down refresh,
 * keeping no state besides the activity reference.
 */
package app.rolling.detail;

import com.mellaren.kechuangban.rolling.RollDetailActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class RefreshActivityListener implements RefreshLoadingLayout.OnRefreshListener {

    public final RollDetailActivity activity;

    public RefreshActivityListener(RollDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadDetail();
    }
}
