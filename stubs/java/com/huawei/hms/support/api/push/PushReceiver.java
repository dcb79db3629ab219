// Stand-in for HMS push's PushReceiver (com.huawei.hms.support.api.push, not served by Maven): turns
// the HMS broadcasts into its callbacks: REGISTRATION (extra "device_token", bytes) -> onToken,
// RECEIVE (extra "msg_data", bytes) -> onPushMsg, com.huawei.intent.action.PUSH (extra "event_type",
// an Event name) -> onEvent.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = intent.getAction();
        if ("com.huawei.android.push.intent.REGISTRATION".equals(action)) {
            byte[] token = extras.getByteArray("device_token");
            onToken(context, token == null ? "" : new String(token), extras);
        } else if ("com.huawei.android.push.intent.RECEIVE".equals(action)) {
            byte[] msg = extras.getByteArray("msg_data");
            onPushMsg(context, msg == null ? new byte[0] : msg, extras);
        } else if ("com.huawei.intent.action.PUSH".equals(action)) {
            String type = extras.getString("event_type");
            onEvent(context, type == null ? Event.NOTIFICATION_OPENED : Event.valueOf(type), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
