// Stand-in for Xiaomi's MiPush client (not served by Maven): turns the MiPush broadcasts into the
// receiver's callbacks. RECEIVE_MESSAGE carries a command result (extra KEY_COMMAND) or a message
// (extra KEY_MESSAGE, with KEY_TYPE "arrived", "clicked" or "pass_through").
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String KEY_COMMAND = "key_command";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_TYPE = "key_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra(KEY_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            onCommandResult(context, (MiPushCommandMessage) command);
            return;
        }
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        if (message instanceof MiPushMessage) {
            String type = intent.getStringExtra(KEY_TYPE);
            if ("clicked".equals(type)) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else if ("pass_through".equals(type)) {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            } else {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            }
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
