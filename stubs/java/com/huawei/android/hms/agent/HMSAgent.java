// Stand-in for Huawei's HMS agent (com.huawei.android.hms.agent, not served by Maven): connect and
// getToken answer at once with success; getToken hands this install's token to the app's
// PushReceiver through the REGISTRATION broadcast, as HMS does. Nothing is pushed.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

import java.util.UUID;

public final class HMSAgent {
    private static Context appContext;

    public static boolean init(Application application) {
        appContext = application;
        return true;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        if (appContext == null) {
            appContext = activity.getApplicationContext();
        }
        if (handler != null) {
            handler.onConnect(0);
        }
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(appContext == null ? -1 : 0);
            }
            if (appContext == null) {
                return;
            }
            String token = appContext.getSharedPreferences("hms_stand_in", Context.MODE_PRIVATE)
                    .getString("token", "");
            if (token.isEmpty()) {
                token = "hms-" + UUID.randomUUID().toString().replace("-", "");
                appContext.getSharedPreferences("hms_stand_in", Context.MODE_PRIVATE).edit()
                        .putString("token", token).apply();
            }
            Intent intent = new Intent("com.huawei.android.push.intent.REGISTRATION");
            intent.setPackage(appContext.getPackageName());
            intent.putExtra("device_token", token.getBytes());
            intent.putExtra("belongId", "0");
            appContext.sendBroadcast(intent);
        }
    }
}
