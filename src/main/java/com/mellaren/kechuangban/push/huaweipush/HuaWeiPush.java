/*
 * Receives Huawei HMS push callbacks. A new token is registered and saved on Huawei devices. A
 * message arriving while an activity is current opens PushDialog, and otherwise only the badge is
 * bumped. Notification events route a scheme taken from the payload. Messages are expected as a
 * JSON object whose title is a nested object holding schema and title. Clicked notifications carry
 * a JSON array.
 */
package com.mellaren.kechuangban.push.huaweipush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.mellaren.kechuangban.push.PushDialog;
import com.huawei.hms.support.api.push.PushReceiver;

import d.d.a.activity.ActivityStack;
import app.common.core.badge.BadgeManager;
import app.config.AppConstants;
import push.PushRegistrar;
import push.PushTokenStore;
import app.util.DeviceInfo;
import app.util.SchemeRouter;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiPush extends PushReceiver {

	@Override
	public void onToken(Context context, String token, Bundle extras){
		String belongId = extras.getString("belongId");
		// Registration and saving happen only on Huawei devices; on other devices the token is
		// ignored here.
		if (DeviceInfo.isHuaweiDevice()){
			PushRegistrar.registerDevice(token);
			PushTokenStore.getInstance(ClsReviewApplication.getInstance()).saveToken("HUAWEI_PUSH_TOKEN",token);
		}
	}

	@Override
	public boolean onPushMsg(Context context, byte[] msg, Bundle bundle){
		if (ActivityStack.hasCurrentActivity()){
			try {
				String content = new String(msg, "UTF-8");
				showPushDialog(context,content);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else {
			// With no current activity the message is not shown; the badge is updated with 1
			// instead.
			BadgeManager.getInstance(context).updateBadge(1);
		}
		return false;
	}

	@Override
	public void onEvent(Context context, Event event, Bundle extras) {
		if(Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
			// A zero id, the default when the key is absent, means there is no notification to
			// cancel.
			int pushNotifyId = extras.getInt("pushNotifyId", 0);
			if (0 != pushNotifyId) {
				NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				if (null != manager) {
					manager.cancel(pushNotifyId);
				}
			}
		}
		//华为点击跳转
		String huaweiIntent = extras.getString("pushMsg");
		handleSchemaArray(context,huaweiIntent);
		super.onEvent(context, event, extras);
	}

	/**
	 * 点击通知跳转
	 */
	public void handleSchemaArray(Context context, String json){
		if (TextUtils.isEmpty(json)){
			return;
		}
		try {
			JSONArray jsonArray = new JSONArray(json);
			// An empty array does nothing, and only element 0 is used, so
			// [{"schema":"x"},{"schema":"y"}] routes x.
			if (jsonArray.length() > 0){
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				String schema = jsonObject.optString("schema");
				Bundle bundle = new Bundle();
				bundle.putBoolean(AppConstants.notificationKey,true);
				SchemeRouter.handleScheme(schema,context,bundle);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 处理应用内推送
	 */
	public void showPushDialog(Context context, String content) {
		if(TextUtils.isEmpty(content)) return;
		try {
			JSONObject object = new JSONObject(content);
			// getString and getJSONObject throw on missing keys, and the catch logs and drops the
			// message. optString gives an empty string instead.
			String message = object.getString("content");
			JSONObject jsonObject = object.getJSONObject("title");
			String schema = jsonObject.optString("schema");
			String title = jsonObject.optString("title");
			Intent intent = new Intent(context, PushDialog.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("push_message", message);
			intent.putExtra("push_title", title);
			intent.putExtra("schema", schema);
			context.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
