/*
 * Pull-to-refresh hook for the favourites screen: it re-enables load-more, which an earlier empty
 * page may have turned off, then reloads with type "0" so the list is replaced.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserFavActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class FavRefreshListener implements RefreshLoadingLayout.OnRefreshListener {

    public final UserFavActivity activity;

    public FavRefreshListener(UserFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        UserFavActivity.getRefreshLayout(activity).setEnableLoadMore(true);
        UserFavActivity.loadDataFor(activity, "0");
    }

}
