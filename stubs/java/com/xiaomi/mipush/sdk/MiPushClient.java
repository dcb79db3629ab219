// Stand-in for Xiaomi's MiPush client (com.xiaomi.mipush.sdk, not served by Maven): registerPush
// gives this install a reg id and reports the "register" command result to the app's
// PushMessageReceiver, as the SDK does. Nothing is pushed.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
        String regId = prefs.getString("reg_id", "");
        if (regId.isEmpty()) {
            regId = "mi-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("reg_id", regId).apply();
        }
        MiPushCommandMessage message = new MiPushCommandMessage(COMMAND_REGISTER,
                Collections.singletonList(regId), 0L, null);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushMessageReceiver.KEY_COMMAND, message);
        app.sendBroadcast(intent);
    }
}
