/*
 * Second stage of QQ login: with the profile JSON in hand, it logs in to the app's API with the
 * openid saved earlier. If no openid was stored, it shows an error toast and stops.
 */
package app.account.callback;

import android.text.TextUtils;

import app.user.api.UserApi;
import app.util.ToastUtils;

import org.json.JSONObject;

public class QqAuthSuccessListener extends QqLoginHelper.QqListener {

    public final QqLoginHelper outer;

    public QqAuthSuccessListener(QqLoginHelper outer) {
        outer.super();
        this.outer = outer;
    }

    @Override
    public void onJsonComplete(JSONObject jsonObject) {
        String openId = outer.openId;
        if (TextUtils.isEmpty(openId)) {
            ToastUtils.showToast(outer.activity, "QQ登录异常，请重试");
            return;
        }
        UserApi.thirdPartyLogin(openId, null, 4, new QqLoginCallback(this, jsonObject));
    }

}
