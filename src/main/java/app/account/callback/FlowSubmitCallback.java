/*
 * After the flow's submit request succeeds with a non-null body, logs in with the same account and
 * password, using the activity's SMS listener as the login callback.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserFlowActivity;

import app.http.ApiCallback;
import app.model.SerializableBase;
import app.user.api.UserApi;

public class FlowSubmitCallback extends ApiCallback<SerializableBase> {

    public final UserFlowActivity activity;
    public final String account;
    public final String password;

    public FlowSubmitCallback(UserFlowActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onCancelled() {
        UserFlowActivity.getSubmitButton(activity).stopLoading();
    }

    @Override
    public void onSuccess(SerializableBase data) {
        if (data != null) {
            UserApi.loginByPassword(account, password, UserFlowActivity.getSmsListener(activity));
        }
    }

    @Override
    public void onRequestFinished(boolean success) {
        // The spinner is stopped only on failure, so that after a success it keeps running through
        // the follow-up login started in onSuccess.
        if (!success) {
            UserFlowActivity.getSubmitButton(activity).stopLoading();
        }
    }

}
