package app.account.callback;

import android.app.Activity;
import android.content.Intent;

import app.config.AppConfig;
import app.util.ToastUtils;

import org.json.JSONObject;

import qq.auth.AuthError;
import qq.auth.AuthListener;
import qq.auth.QqAuth;

/**
 * Flow: login → loginListener stores the token and openId → userInfoListener sends the server
 * login.
 */
public class QqLoginHelper {

    public Activity activity;

    public QqAuth tencent;

    public String openId;

    /**
     * Field initializers run before the constructor body, so at this point activity and tencent
     * are still null. The listeners must read them only in callbacks.
     */
    public AuthListener loginListener = new QqAuthListener(this);

    public AuthListener userInfoListener = new QqAuthSuccessListener(this);

    public QqLoginHelper(Activity activity) {
        this.activity = activity;
        tencent = QqAuth.create(AppConfig.qqAppId, activity);
    }

    public void login() {
        tencent.login(activity, "all", loginListener);
    }

    /**
     * Shared base: cancel is ignored, a null result shows a toast, and other results are cast to
     * JSON.
     */
    abstract class QqListener implements AuthListener {

        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object obj) {
            if (obj == null) {
                ToastUtils.showToast(activity, "QQ登录异常，请重试");
                return;
            }
            JSONObject jsonObject = (JSONObject) obj;
            onJsonComplete(jsonObject);
        }

        public abstract void onJsonComplete(JSONObject jsonObject);

        @Override
        public void onError(AuthError e) {
            // Shows the SDK's code, message and detail as they are.
            ToastUtils.showToast(activity, "code:" + e.code + ", msg:" + e.message + ", detail:" + e.detail);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 11101 are forwarded to the QQ SDK. Others are ignored.
        if (requestCode == 11101) {
            QqAuth.handleLoginResult(requestCode, resultCode, data, loginListener);
        }
    }

}
