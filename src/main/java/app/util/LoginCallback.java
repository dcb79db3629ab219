/*
 * Handles the user-info request made during login restore. A successful result is saved to the
 * user session, and the request-finished callback completes login through SessionManager whatever
 * its success flag. HTTP errors and the no-network case are ignored.
 */
package app.util;

import android.content.Context;

import app.account.callback.UserSession;
import app.model.UserInfo;
import app.http.ApiCallback;

public final class LoginCallback extends ApiCallback<UserInfo> {

    public final Context context;

    public LoginCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        UserSession.saveUserInfo(userInfo);
    }

    @Override
    public void onRequestFinished(boolean success) {
        SessionManager.completeLogin(context);
    }

    @Override
    public void onHttpError(int code, String errorMessage) { }

    @Override
    public void onNoNetwork() { }
}
