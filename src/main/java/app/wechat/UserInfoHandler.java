/*
 * Mirrors TokenHandler for WxUserInfoCallback on the given looper: what codes 0, 1, 2, 3 and 4
 * become user info received, network error, API error, HTTP error and retry. onLoadingState
 * follows every message and is true only after code 0; unknown codes report false.
 */
package app.wechat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UserInfoHandler extends Handler {

    public final WxUserInfoCallback callback;

    public UserInfoHandler(WxUserInfoCallback cb, Looper looper) {
        super(looper);
        callback = cb;
    }

    @Override
    public void handleMessage(Message msg) {
        //加载中状态
        boolean state = true;
        if (msg.what == 1) {//网络未链接
            callback.onNetworkError();
            state = false;
        } else {
            // obj holds a WxUserInfo for codes 0, 2 and 3 and is null for code 4, whose branch
            // ignores bean.
            WxUserInfo bean = (WxUserInfo) msg.obj;
            switch (msg.what) {
                case 0:
                    callback.onUserInfoReceived(bean);
                    break;
                case 2:
                    callback.onApiError(bean.errCode, bean.errMsg);
                    state = false;
                    break;
                case 3:
                    callback.onHttpError(bean.errCode, bean.errMsg);
                    state = false;
                    break;
                case 4:
                    callback.onRetry();
                    state = false;
                    break;
                default:
                    state = false;
            }
        }
        callback.onLoadingState(state);
    }
}
