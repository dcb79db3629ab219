/*
 * Handles the app login made with a QQ openid: success stores the returned user as the session.
 * API error 15601 instead opens the third-party bind flow with the profile nickname and openid,
 * and other errors fall back to the default handling.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserFlowActivity;

import app.http.ApiCallback;
import app.model.UserInfo;
import app.util.SessionManager;

import org.json.JSONObject;

public class QqLoginCallback extends ApiCallback<UserInfo> {

    public final QqAuthSuccessListener outer;
    public final JSONObject userInfo;

    public QqLoginCallback(QqAuthSuccessListener outer, JSONObject userInfo) {
        this.outer = outer;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(UserInfo data) {
        SessionManager.restoreLogin(outer.outer.activity, data);
    }

    @Override
    public void onApiError(int code, String detail) {
        if (code == 15601) {
            UserFlowActivity.startThirdBind(outer.outer.activity,
                    userInfo.optString("nickname"),
                    outer.outer.openId, null, 4);
        } else {
            super.onApiError(code, detail);
        }
    }

}
