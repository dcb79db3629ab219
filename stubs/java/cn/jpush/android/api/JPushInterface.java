// Stand-in for the JPush SDK (cn.jpush.android.api, not served by Maven): init gives this install a
// registration id and announces it to the app's receivers with the REGISTRATION broadcast, as the
// SDK does; no message is ever pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", "");
        if (id.isEmpty()) {
            id = "jpush-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("registration_id", id).apply();
        }
        if (debug) {
            Log.d("JPushInterface", "registration id " + id);
        }
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", id);
        app.sendBroadcast(intent);
    }

    /** The id given by init, or "" before the first init (as the SDK answers before registering). */
    public static String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString("registration_id", "");
    }
}
