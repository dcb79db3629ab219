/*
 * Handles an unfollow request started from the detail page. On success it calls
 * subjectFollowCancel() in the page script. When onRequestFinished reports false, it calls
 * subjectFollowResume() instead.
 */
package app.information;

import com.mellaren.kechuangban.information.WebDetailActivity;

import app.http.ApiCallback;

public class FollowCancelCallback extends ApiCallback<String> {

    public final WebDetailActivity activity;

    public FollowCancelCallback(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        super.onSuccess(data);
        WebDetailActivity.evaluateJs(activity, "javascript:subjectFollowCancel()");
    }

    @Override
    public void onRequestFinished(boolean resultFlag) {
        super.onRequestFinished(resultFlag);
        if (!resultFlag) {
            WebDetailActivity.evaluateJs(activity, "javascript:subjectFollowResume()");
        }
    }
}
