/*
 * Handles the result of a UserInfo request. A successful result is saved through
 * UserSession.saveUserInfo. HTTP errors and the no-network case are dropped silently, so any saved
 * user info is left unchanged.
 */
package app.core;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.account.callback.UserSession;
import app.http.ApiCallback;
import app.model.UserInfo;

public class ResultCallback extends ApiCallback<UserInfo> {
    public final ClsReviewApplication application;

    public ResultCallback(ClsReviewApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        UserSession.saveUserInfo(userInfo);
    }

    @Override
    public void onHttpError(int error, String msg) {
    }

    @Override
    public void onNoNetwork() {
    }
}
