/*
 * Dispatches JPush broadcasts by action. A registration reports the id to the app server unless
 * the device is Huawei or Xiaomi. A received notification opens PushDialog while an activity is
 * current and bumps the badge otherwise. An opened notification routes the schema from its JSON
 * extra with the notification flag set. Other actions are ignored.
 */
package com.mellaren.kechuangban.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mellaren.kechuangban.push.PushDialog;

import app.common.core.badge.BadgeManager;
import d.d.a.activity.ActivityStack;
import app.config.AppConstants;
import app.util.DeviceInfo;
import app.util.SchemeRouter;
import push.PushRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

	public final String TAG = "JPushReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			// Huawei and Xiaomi devices skip this because their own receivers register their
			// tokens.
			if(!DeviceInfo.isHuaweiDevice() && !DeviceInfo.isXiaomiDevice()) {
				PushRegistrar.registerDevice(regId);
			}
			Log.d(TAG, "[MyReceiver] onReceive -" + "绑定我们服务器 ");
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			if (ActivityStack.hasCurrentActivity()){
				String extra = bundle.getString("cn.jpush.android.EXTRA");
				try {
					JSONObject object = new JSONObject(extra);
					// The dialog message comes from the alert text, while schema and title come
					// from the extra JSON, where missing keys give empty strings.
					String message = bundle.getString("cn.jpush.android.ALERT");
					String schema = object.optString("schema");
					String title = object.optString("title");
					Intent pushDialogIntent = new Intent(context, PushDialog.class);
					pushDialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					pushDialogIntent.putExtra("push_message", message);
					pushDialogIntent.putExtra("push_title", title);
					pushDialogIntent.putExtra("schema", schema);
					context.startActivity(pushDialogIntent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else {
				BadgeManager.getInstance(context).updateBadge(1);
			}
			Log.d(TAG, "[MyReceiver] onReceive -" + "收到推送下来的自定义消息 ");
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			String extra = bundle.getString("cn.jpush.android.EXTRA");
			Log.d(TAG, "[MyReceiver] onReceive -" + "用户点击了通知栏 " + extra);
			// A missing or malformed extra is logged by the catch, and no navigation happens.
			try {
				JSONObject object = new JSONObject(extra);
				String schema = object.optString("schema");
				Bundle b = new Bundle();
				b.putBoolean(AppConstants.notificationKey,true);
				SchemeRouter.handleScheme(schema,context,b);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
