/*
 * On pull-to-refresh, resets the shared paging helper to page 0 and turns load-more back on, which
 * the list callback switches off after an empty page. It then asks the activity to reload with
 * type "0".
 */
package app.account.callback;

import d.d.a.x.anim.RefreshHelper;
import com.mellaren.kechuangban.account.UserConcernActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class ConcernRefreshListener implements RefreshLoadingLayout.OnRefreshListener {

    public final UserConcernActivity activity;

    public ConcernRefreshListener(UserConcernActivity a) {
        activity = a;
    }

    @Override
    public void onRefresh() {
        RefreshHelper.getInstance().reset();
        RefreshHelper.getInstance().setPage(0);
        UserConcernActivity.getRefreshLayout(activity).setEnableLoadMore(true);
        UserConcernActivity.loadDataFor(activity, "0");
    }
}
