package app.common.core.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.util.SharedPrefs;

/**
 * Counts the pushes that arrived while no screen was shown and shows the count on the launcher
 * icon through the launchers' badge broadcast. The count is kept in prefs "badge"/"count".
 */
public class BadgeManager {

    public static BadgeManager instance;

    public Context context;

    public SharedPrefs prefs;

    public static BadgeManager getInstance(Context context) {
        if (instance == null) {
            instance = new BadgeManager(context.getApplicationContext());
        }
        return instance;
    }

    public BadgeManager(Context context) {
        this.context = context;
        this.prefs = new SharedPrefs(context, "badge");
    }

    /**
     * Adds count to the badge and shows the new total.
     */
    public void updateBadge(int count) {
        int total = prefs.getPrefs().getInt("count", 0) + count;
        prefs.putInt("count", total);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", total);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher == null ? null : launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
