/*
 * Fills the favourites list of UserFavActivity from one page of articles. Type "0" marks a
 * refresh, so the list is cleared first; "1" marks a load-more, so items are appended. These
 * values match what the refresh and load-more listeners send.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserFavActivity;

import app.http.ApiCallback;
import app.model.ArticleInfo;

import java.util.ArrayList;

public class FavListCallback extends ApiCallback<ArrayList<ArticleInfo>> {

    public final UserFavActivity activity;
    public final String type;

    public FavListCallback(UserFavActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        // The error view is shown only when nothing is on screen, so a failed refresh or load-more
        // keeps the items already displayed.
        if (UserFavActivity.getDataList(activity) == null || UserFavActivity.getDataList(activity).size() == 0) {
            UserFavActivity.getRefreshLayout(activity).showError();
        }
    }

    @Override
    public void onSuccess(ArrayList<ArticleInfo> arrayList) {
        if (type.equals("0")) {
            UserFavActivity.getDataList(activity).clear();
        }
        if (arrayList != null && arrayList.size() > 0) {
            UserFavActivity.getDataList(activity).addAll(arrayList);
        } else {
            // An empty load-more page means the end of the list: a marker item is appended and
            // load-more is switched off until the next refresh turns it back on.
            if (type.equals("1")) {
                UserFavActivity.getDataList(activity).add("抄底成功");
                UserFavActivity.getRefreshLayout(activity).setEnableLoadMore(false);
            }
        }
        UserFavActivity.getAdapter(activity).setItems(UserFavActivity.getDataList(activity));
        if (type.equals("0")) {
            if (UserFavActivity.getDataList(activity) == null || UserFavActivity.getDataList(activity).size() == 0) {
                UserFavActivity.getRefreshLayout(activity).setState(2);
            } else {
                UserFavActivity.getRefreshLayout(activity).showContent();
            }
        } else {
            UserFavActivity.getRefreshLayout(activity).finishLoadMore();
        }
    }

}
