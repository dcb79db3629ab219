/*
 * Response handler for a bind request on the user flow screen. On success it goes on to a
 * third-party login with the stored account, token and type, and sends that login's result to the
 * activity's SMS listener. The submit button's loading state is driven from onCancelled and
 * onRequestFinished.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserFlowActivity;

import app.http.ApiCallback;
import app.model.SerializableBase;
import app.user.api.UserApi;

public class BindPhotoCallback extends ApiCallback<SerializableBase> {

    public final UserFlowActivity activity;
    public final String account;
    public final String token;
    public final int type;

    public BindPhotoCallback(UserFlowActivity activity, String account, String token, int type) {
        this.activity = activity;
        this.account = account;
        this.token = token;
        this.type = type;
    }

    @Override
    public void onCancelled() {
        UserFlowActivity.getSubmitButton(activity).startLoading();
    }

    @Override
    public void onSuccess(SerializableBase data) {
        UserApi.thirdPartyLogin(account, token, type, UserFlowActivity.getSmsListener(activity));
    }

    @Override
    public void onRequestFinished(boolean success) {
        UserFlowActivity.getSubmitButton(activity).stopLoading();
    }

}
