/*
 * Handles the SMS code request on the login screen. On success the send-code text is disabled and
 * the countdown starts; on failure the text is re-enabled at once. Its clickability is restored on
 * every outcome.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.LoginActivity;

import app.http.ApiCallback;
import app.model.IdentifierInfo;

public class LoginSmsCallback extends ApiCallback<IdentifierInfo> {

    public final LoginActivity activity;

    public LoginSmsCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IdentifierInfo data) {
        LoginActivity.getSendCodeText(activity).setEnabled(false);
        LoginActivity.getCountDown(activity).start();
    }

    @Override
    public void onRequestFinished(boolean success) {
        LoginActivity.getSendCodeText(activity).setClickable(true);
        if (!success) {
            LoginActivity.getSendCodeText(activity).setEnabled(true);
        }
    }

}
