/*
 * Handles Xiaomi MiPush callbacks. Command results are turned into a localized log line. A
 * successful register keeps the id in mRegId, reports it to the app server and saves it under a
 * fixed key, while alias and topic commands record their first argument in mAlias or mTopic.
 * Arriving notifications open PushDialog on Xiaomi devices when an activity is current, or bump
 * the badge otherwise. Clicks route the schema from the message content with the notification flag
 * set.
 */
package com.mellaren.kechuangban.push.xiamipush;

import com.mellaren.kechuangban.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.mellaren.kechuangban.push.PushDialog;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import d.d.a.activity.ActivityStack;
import app.common.core.badge.BadgeManager;
import app.config.AppConstants;
import push.PushRegistrar;
import push.PushTokenStore;
import app.util.DeviceInfo;
import app.util.ProcessUtils;
import app.util.SchemeRouter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiPush extends PushMessageReceiver {

	public final String TAG = "XiaoMiPush";
	public String mRegId;
	public String mAlias;
	public String mTopic;

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		Log.v(TAG, "onCommandResult is called. " + message.toString());
		String command = message.getCommand();
		String log;
		List<String> arguments = message.getCommandArguments();
		// Arguments are read by position with bounds checks, so a null or short list leaves
		// cmdArg1 or cmdArg2 null rather than throwing.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if ("register".equals(command)) {
			// In every branch a result code of 0 takes the success path; any other value logs the
			// reason instead.
			if (message.getResultCode() == 0L) {
				// For a register command the first argument is the registration id.
				mRegId = cmdArg1;
				PushRegistrar.registerDevice(mRegId);
				PushTokenStore.getInstance(ClsReviewApplication.getInstance()).saveToken("XIAOMI_PUSH_TOKEN",mRegId);
				log = context.getString(R.string.register_success);
			} else {
				log = context.getString(R.string.register_fail);
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAlias = cmdArg1;
				log = context.getString(R.string.set_alias_success, mAlias);
			} else {
				log = context.getString(R.string.set_alias_fail, message.getReason());
			}
		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAlias = cmdArg1;
				log = context.getString(R.string.unset_alias_success, mAlias);
			} else {
				log = context.getString(R.string.unset_alias_fail, message.getReason());
			}
		} else if ("set-account".equals(command)) {
			if (message.getResultCode() == 0L) {
				log = context.getString(R.string.set_account_success, cmdArg1);
			} else {
				log = context.getString(R.string.set_account_fail, message.getReason());
			}
		} else if ("unset-account".equals(command)) {
			if (message.getResultCode() == 0L) {
				log = context.getString(R.string.unset_account_success, cmdArg1);
			} else {
				log = context.getString(R.string.unset_account_fail, message.getReason());
			}
		}else if ("subscribe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				mTopic = cmdArg1;
				log = context.getString(R.string.subscribe_topic_success, mTopic);
			} else {
				log = context.getString(R.string.subscribe_topic_fail, message.getReason());
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				mTopic = cmdArg1;
				log = context.getString(R.string.unsubscribe_topic_success, mTopic);
			} else {
				log = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
			}
		} else if ("accept-time".equals(command)) {
			if (message.getResultCode() == 0L) {
				log = context.getString(R.string.set_accept_time_success, cmdArg1, cmdArg2);
			} else {
				log = context.getString(R.string.set_accept_time_fail, message.getReason());
			}
		} else {
			// Unknown commands log only the reason text.
			log = message.getReason();
		}
		Log.v(TAG, "onCommandResult is called. log=" + log);
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		Log.v(TAG, "onNotificationMessageArrived is called. " +
				message.getContent() + " \n" + message.getDescription());
		// Topic takes precedence over alias: when both are set, only mTopic is updated.
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}

		// Same foreground rule as the other receivers: show the dialog if an activity is current,
		// otherwise bump the badge by 1.
		if (ActivityStack.hasCurrentActivity()){
			passThrough(context,message.getContent(),message.getDescription());
		}else {
			BadgeManager.getInstance(context).updateBadge(1);
		}
	}


	private void notificationClick(Context context, String content, String desc) {
		if (TextUtils.isEmpty(content)) return;
		try {
			JSONObject object = new JSONObject(content);
			String schema = object.optString("schema");
			Bundle bundle = new Bundle();
			// The schema also goes into the bundle under the schema key, next to the notification
			// flag.
			bundle.putString("schema",schema);
			bundle.putBoolean(AppConstants.notificationKey,true);
			SchemeRouter.handleScheme(schema,context,bundle);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		Log.v(TAG, "onNotificationMessageClicked is called. " +
				message.toString());
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		// Clicks are routed whether or not an activity is current.
		notificationClick(context,message.getContent(),message.getDescription());
	}

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		Log.v(TAG, "onReceivePassThroughMessage is called. " + message.toString());
		// Pass-through messages only bump the badge, and only when the app is not in the
		// foreground; no dialog is shown.
		if (!ProcessUtils.isAppInForeground(context)){
			BadgeManager.getInstance(context).updateBadge(1);
		}
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
	}

	private void passThrough(Context context, String stringExtra,String title) {
		if (TextUtils.isEmpty(stringExtra)){
			return;
		}
		// On non-Xiaomi devices this path never shows the dialog.
		if(!DeviceInfo.isXiaomiDevice()) return;
		try {
			JSONObject object = new JSONObject(stringExtra);
			String schema = object.optString("schema");
			// The JSON title goes into push_title and the description argument into push_message.
			// For example, content {"schema":"s","title":"T"} with description D shows title T
			// over message D.
			String message = object.optString("title");
			Intent intent = new Intent(context, PushDialog.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("schema",schema);
			intent.putExtra("push_message",title);
			intent.putExtra("push_title",message);
			context.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
