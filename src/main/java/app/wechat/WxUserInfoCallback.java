/*
 * Receives the OkHttp response for the user-info request and posts its outcome through a
 * UserInfoHandler bound to this callback. A successful body is logged in full and parsed, giving
 * code 0 when errcode is 0 and code 2 otherwise. A non-2xx status gives code 3 with its status
 * code and message. Any exception gives code 4 with no object, and onFailure sends 1. Subclasses
 * supply onUserInfoReceived, and the error hooks default to toasts.
 */
package app.wechat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.util.ToastUtils;

import com.alibaba.fastjson.JSON;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * @ClassName: WxUserInfoCallback
 * @Description: 获取用户信息回调
 */
 public abstract class WxUserInfoCallback implements Callback {

	public Handler handler;
	
	public WxUserInfoCallback() {
		// The handler is bound to the main looper, so the hooks run on the UI thread rather than
		// the OkHttp thread.
		handler = new UserInfoHandler(this, Looper.getMainLooper());
	}

	@Override
	public final void onResponse(Call call, Response response) {
		Message msg = handler.obtainMessage();
		try {
			WxUserInfo bean;
			if (response.isSuccessful()) {
				String body = response.body().string();
				Log.i("http response", "response body-->" + body);
				bean = JSON.parseObject(body, WxUserInfo.class);
				if (bean.errCode == 0) {
					msg.what = 0;
				} else {
					msg.what = 2;
				}
			} else {
				Log.i("http response", "response body-->" + response.message());
				msg.what = 3;
				bean = new WxUserInfo();
				bean.errCode = response.code();
				bean.errMsg = response.message();
				// Only this branch closes the response explicitly; in the success path, string()
				// reads and closes the body.
				response.close();
			}
			msg.obj = bean;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("http response", "json error-->" + e.getMessage());
			msg.what = 4;
		}
		msg.sendToTarget();
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		handler.sendEmptyMessage(1);
	}

	/**
	 * 微信用户信息返回结果
	 * @param bean
	 */
	public abstract void onUserInfoReceived(WxUserInfo bean);

	/**
	 * 服务器出现异常
	 * 
	 * @param errorCode
	 * @param errorMessage
	 */
	public void onHttpError(int errorCode, String errorMessage) {
		ToastUtils.showToast(ClsReviewApplication.getInstance(),
				errorMessage);
	}

	/**
	 * 网络异常
	 */
	public void onNetworkError() {
		ToastUtils.showToast(ClsReviewApplication.getInstance(),
				"网络未链接");
	}

	/**
	 * 返回业务异常
	 * 
	 * @param errorCode
	 * @param errorMessage
	 */
	public void onApiError(int errorCode, String errorMessage) {
		ToastUtils.showToast(ClsReviewApplication.getInstance(),
				errorMessage);
	}
	
	/**
	 * 重试
	 */
	public void onRetry() {}

	/**
	 * 加载显示
	 */
	public void onLoadingState(boolean show) {}
}
