/*
 * Forwards the layout's load-more event to the activity's loader with type "1", which the list
 * callback treats as appending a further page.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserConcernActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class ConcernLoadMoreListener implements RefreshLoadingLayout.OnLoadMoreListener {

    public final UserConcernActivity activity;

    public ConcernLoadMoreListener(UserConcernActivity a) {
        activity = a;
    }

    @Override
    public void onLoadMore() {
        UserConcernActivity.loadDataFor(activity, "1");
    }
}
