/*
 * First stage of QQ login: reads the token, expiry and openid from the login JSON, stores the
 * openid on the helper and gives the token to the Tencent instance. It then requests the user
 * profile, whose answer goes to the helper's userInfoListener.
 */
package app.account.callback;

import org.json.JSONObject;

import com.tencent.connect.UserInfo;

public class QqAuthListener extends QqLoginHelper.QqListener {

    public final QqLoginHelper outer;

    public QqAuthListener(QqLoginHelper outer) {
        outer.super();
        this.outer = outer;
    }

    @Override
    public void onJsonComplete(JSONObject jsonObject) {
        try {
            String token = jsonObject.optString("access_token");
            String expires = jsonObject.optString("expires_in");
            outer.openId = jsonObject.optString("openid");
            outer.tencent.setAccessToken(token, expires);
            outer.tencent.setOpenId(outer.openId);
            UserInfo userInfo = new UserInfo(outer.activity, outer.tencent.getQQToken());
            userInfo.getUserInfo(outer.userInfoListener);
        } catch (Exception ignored) {
        }
    }

}
