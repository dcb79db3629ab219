/*
 * Handles a follow request started from the detail page. On success it calls
 * subjectFollowSuccess() in the page script and shows a toast. When onRequestFinished reports
 * false, it calls subjectFollowResume(), the same fallback the unfollow callback uses.
 */
package app.information;

import com.mellaren.kechuangban.information.WebDetailActivity;

import app.http.ApiCallback;
import app.util.ToastUtils;

public class FollowSuccessCallback extends ApiCallback<String> {

    public final WebDetailActivity activity;

    public FollowSuccessCallback(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        super.onSuccess(data);
        WebDetailActivity.evaluateJs(activity, "javascript:subjectFollowSuccess()");
        ToastUtils.showToast(WebDetailActivity.getContext(activity), "关注成功");
    }

    @Override
    public void onRequestFinished(boolean resultFlag) {
        // The base class runs first, then the page script is told only on the failure path.
        super.onRequestFinished(resultFlag);
        if (!resultFlag) {
            WebDetailActivity.evaluateJs(activity, "javascript:subjectFollowResume()");
        }
    }

}
