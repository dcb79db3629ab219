/*
 * Final step of the user flow: a returned UserInfo is stored as the logged-in session and the
 * screen closes. The submit button's spinner is started on cancel and stopped when the request
 * finishes.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserFlowActivity;

import app.http.ApiCallback;
import app.model.UserInfo;
import app.util.SessionManager;

public class FlowFinishCallback extends ApiCallback<UserInfo> {

    public final UserFlowActivity activity;

    public FlowFinishCallback(UserFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled() {
        UserFlowActivity.getSubmitButton(activity).startLoading();
    }

    @Override
    public void onSuccess(UserInfo data) {
        SessionManager.restoreLogin(activity, data);
        activity.finish();
    }

    @Override
    public void onRequestFinished(boolean success) {
        UserFlowActivity.getSubmitButton(activity).stopLoading();
    }

}
