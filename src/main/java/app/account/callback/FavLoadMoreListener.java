/*
 * Load-more hook for the favourites screen: it asks UserFavActivity for the next page with type
 * "1", which FavListCallback treats as an append.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserFavActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class FavLoadMoreListener implements RefreshLoadingLayout.OnLoadMoreListener {

    public final UserFavActivity activity;

    public FavLoadMoreListener(UserFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        UserFavActivity.loadDataFor(activity, "1");
    }

}
