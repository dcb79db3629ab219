/*
 * Drives QQ login through the Tencent SDK. login() starts authorisation with loginListener, which
 * stores the openid and requests the profile through userInfoListener, which in turn logs in to
 * the app. The host activity must pass its results to onActivityResult so the SDK can deliver the
 * login result.
 */
package app.account.callback;

import android.app.Activity;
import android.content.Intent;

import app.config.AppConfig;
import app.util.ToastUtils;

import org.json.JSONObject;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QqLoginHelper {

    public Activity activity;

    public Tencent tencent;

    public String openId;

    public IUiListener loginListener = new QqAuthListener(this);

    public IUiListener userInfoListener = new QqAuthSuccessListener(this);

    public QqLoginHelper(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance(AppConfig.qqAppId, activity);
    }

    public void login() {
        tencent.login(activity, "all", loginListener);
    }

    /**
     * Shared base for both stages: it ignores cancels, shows a toast for a null result or an SDK
     * error, and passes non-null results to onJsonComplete as a JSONObject.
     */
    abstract class QqListener implements IUiListener {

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
        public void onError(UiError e) {
            ToastUtils.showToast(activity, "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is passed on to the SDK, together with loginListener.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

}
