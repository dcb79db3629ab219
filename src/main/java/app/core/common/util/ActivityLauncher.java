package app.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity with the given extras (and flags).
 */
public class ActivityLauncher {

    public static void start(Context context, Class<?> activityClass, Bundle extras) {
        start(context, activityClass, extras, 0);
    }

    public static void start(Context context, Class<?> activityClass, Bundle extras, int flags) {
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (flags != 0) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }
}
