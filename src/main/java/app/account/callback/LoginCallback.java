/*
 * Handles the login response of LoginActivity: a returned UserInfo is stored as the session and
 * the screen closes, while the login button's spinner stops on cancel and when the request
 * finishes.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.LoginActivity;

import app.http.ApiCallback;
import app.model.UserInfo;
import app.util.SessionManager;

public class LoginCallback extends ApiCallback<UserInfo> {

    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled() {
        LoginActivity.getLoginButton(activity).stopLoading();
    }

    @Override
    public void onSuccess(UserInfo data) {
        SessionManager.restoreLogin(activity, data);
        activity.finish();
    }

    @Override
    public void onRequestFinished(boolean success) {
        LoginActivity.getLoginButton(activity).stopLoading();
    }

}
