/*
 * Base OkHttp callback that turns each response into an ApiResult on the network thread and posts
 * it, tagged with an outcome code, to a ResponseHandler on the main looper, which then calls the
 * matching hook. The outcome codes are 0 success, 1 network failure, 2 API error, 3 HTTP error, 4
 * exception and 5 cancellation. Subclasses override only the hooks they need and fix T through a
 * concrete subclass.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ApiCallback<T> implements Callback {

    public Handler handler = new ResponseHandler(this, Looper.getMainLooper());

    @Override
    public final void onFailure(Call call, IOException e) {
        handler.sendEmptyMessage(1);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ApiResult result = new ApiResult();
        Message message = handler.obtainMessage();
        try {
            if (response.isSuccessful()) {
                String stringBody = response.body().string();
                Log.i("http response", "response body-->" + stringBody);
                // An empty body counts as success with null data; the early return keeps the
                // message from being sent a second time below.
                if (TextUtils.isEmpty(stringBody)) {
                    message.what = 0;
                    result.data = null;
                    message.obj = result;
                    message.sendToTarget();
                    return;
                }

                JSONObject json = JSON.parseObject(stringBody);

                // The status key is looked up as errno, then code, then error; getIntValue yields
                // 0 for a missing key, so a body with none of them is treated as success.
                if (json.containsKey("errno")) {
                    result.code = json.getIntValue("errno");
                } else if(json.containsKey("code")) {
                    result.code = json.getIntValue("code");
                } else {
                    result.code = json.getIntValue("error");
                }
                if (result.code == 0) {
                    message.what = 0;
                    result.data = json.getObject("data", getResponseType());
                } else {
                    message.what = 2;
                    result.message = json.getString("msg");
                }

            } else {
                Log.i("http response", "response body-->" + response.message());
                message.what = 3;
                result.code = response.code();
                result.message = response.message();
                // The body is closed here because it is not read on this path; string() above
                // consumes it on the success path.
                response.body().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a JSON parse error or a failure in getResponseType, ends up
            // as outcome 4.
            message.what = 4;
            result.code = 4;
            Log.i("http response", "json error-->" + e.getMessage());
        }

        message.obj = result;
        message.sendToTarget();
    }

    public final Type getResponseType() {
        // This needs the direct superclass to be parameterized with a concrete type, e.g. new
        // ApiCallback<Foo>(){}; otherwise the cast fails, and onResponse reports that as a parse
        // error.
        return ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public void onSuccess(T data) {}

    public void onNoNetwork() {
        ToastUtils.showToast(ClsReviewApplication.getInstance(), "网络未连接");
    }

    public void onParseError() {}

    public void onHttpError(int code, String errBody) {
        ToastUtils.showToast(ClsReviewApplication.getInstance(), errBody);
    }

    public void onApiError(int code, String message) {
        ToastUtils.showToast(ClsReviewApplication.getInstance(), message);
    }

    // Called by HttpUtil right after the request is enqueued; leads to onCancelled() on the main thread.
    public void cancel() {
        handler.sendEmptyMessage(5);
    }

    public void onCancelled() {

    }

    public void onRequestFinished(boolean success) {

    }


    public static class ApiResult {
        public int code;
        public String message;
        public Object data;
    }
}
