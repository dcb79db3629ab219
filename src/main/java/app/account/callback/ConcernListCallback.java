/*
 * Handles replies for the followed-topics list and updates the activity's shared data list. The
 * type string decides what happens: "0", sent by the refresh listener, clears the list, and any
 * other value, such as the load-more listener's "1", appends to it. The refresh layout's state is
 * then updated and the adapter gets the whole list again. An empty further page appends a String
 * marker, which the type resolver shows as a placeholder row, and switches load-more off until the
 * next refresh turns it back on.
 */
package app.account.callback;

import app.http.ApiCallback;
import app.subject.model.ArticleSummary;
import com.mellaren.kechuangban.account.UserConcernActivity;

import java.util.ArrayList;

public class ConcernListCallback extends ApiCallback<ArrayList<ArticleSummary>> {

    public final UserConcernActivity activity;
    // "0" reloads the list, any other value appends a further page
    public final String type;

    public ConcernListCallback(UserConcernActivity userConcernActivity, String s) {
        super();
        activity = userConcernActivity;
        type = s;
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        // The error view is shown only when no rows are on screen yet, so a lost connection leaves
        // rows that are already loaded visible.
        if (UserConcernActivity.getDataList(activity) == null || UserConcernActivity.getDataList(activity).size() == 0) {
            UserConcernActivity.getRefreshLayout(activity).showError();
        }
    }

    @Override
    public void onSuccess(ArrayList<ArticleSummary> response) {
        if (type.equals("0")) {
            UserConcernActivity.getDataList(activity).clear();
        }
        UserConcernActivity.getDataList(activity).addAll(response);
        if (type.equals("0")) {
            // An empty first page sets layout state 2 instead of showing the content view.
            if (UserConcernActivity.getDataList(activity).size() == 0) {
                UserConcernActivity.getRefreshLayout(activity).setState(2);
            } else {
                UserConcernActivity.getRefreshLayout(activity).showContent();
            }
        } else {
            if (response.size() > 0) {
                UserConcernActivity.getRefreshLayout(activity).finishLoadMore();
            } else {
                // This is a String, not an ArticleSummary, so the row goes to the placeholder
                // holder and marks the end of the list.
                UserConcernActivity.getDataList(activity).add("抄底成功");
                UserConcernActivity.getRefreshLayout(activity).setEnableLoadMore(false);
                UserConcernActivity.getRefreshLayout(activity).finishLoadMore();
            }
        }
        UserConcernActivity.getAdapter(activity).setItems(UserConcernActivity.getDataList(activity));
    }
}
