/*
 * Main-thread dispatcher for one ApiCallback: it reads the outcome code that ApiCallback put on
 * the message, calls the matching hook, then reports whether the request succeeded. Cancellation
 * is handled separately and skips onRequestFinished.
 */
package app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mellaren.kechuangban.account.LoginActivity;
import com.mellaren.kechuangban.account.OfflineDialogActivity;

import app.account.callback.UserSession;
import d.d.a.activity.ActivityStack;
import app.util.SessionManager;

public class ResponseHandler extends Handler {


    public final ApiCallback callback;

    public ResponseHandler(ApiCallback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 5) {
            callback.onCancelled();
            return;
        }

        boolean success = false;
        // Network failures carry no ApiResult, so msg.obj is read only for the other codes.
        if (msg.what == 1) {
            callback.onNoNetwork();
        } else {
            ApiCallback.ApiResult result = (ApiCallback.ApiResult) msg.obj;
            switch (msg.what) {
                case 0:
                    callback.onSuccess(result.data);
                    success = true;
                    break;
                case 2:
                    // Some API codes are handled here instead of reaching onApiError: 10015 and
                    // 20101, while logged in, reset the session and open the login screen on the
                    // top activity when there is one, and 10016 shows the offline dialog.
                    switch (result.code) {
                        case 10015:
                        case 20101:
                            if (UserSession.isLoggedIn()) {
                                SessionManager.enablePushAndReset();
                                if (ActivityStack.hasCurrentActivity()) {
                                    LoginActivity.start((Context) ActivityStack.getTopActivity());
                                }
                            } else {
                                callback.onApiError(result.code, result.message);
                            }
                            break;

                        case 10016:
                            Log.i("http response", "err 10016 token被锁定 重新登录-->");
                            OfflineDialogActivity.showOfflineDialog();
                            break;
                        default:
                            callback.onApiError(result.code, result.message);
                            break;
                    }
                    break;
                case 3:
                    callback.onHttpError(result.code, result.message);
                    break;
                case 4:
                    callback.onParseError();
                    break;
            }
        }

        // success is true only for outcome 0; every other outcome reaching here, including the
        // codes handled by the session logic above, reports false.
        callback.onRequestFinished(success);
    }
}
