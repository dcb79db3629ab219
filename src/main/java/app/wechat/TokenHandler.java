/*
 * Runs on the looper passed in and turns the what codes sent by WxTokenCallback into calls on that
 * callback: 0 token received, 1 network error, 2 API error, 3 HTTP error, 4 retry. After each
 * message it reports a loading state that is true only for code 0.
 */
package app.wechat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TokenHandler extends Handler {

    public final WxTokenCallback callback;

    public TokenHandler(WxTokenCallback cb, Looper looper) {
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
            // The cast happens only past code 1. Code 4 carries no object, and its branch does not
            // read bean.
            WxAccessToken bean = (WxAccessToken) msg.obj;
            switch (msg.what) {
                case 0:
                    callback.onTokenReceived(bean);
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
