/*
 * Process-wide record of the created activities and of the activity currently resumed.
 * ActivityLifecycleTracker fills it once registerCallbacks has been called on the Application.
 */
package d.d.a.activity;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class ActivityStack {

    public static final ArrayList<Activity> activities = new ArrayList<>();

    public static ArrayList getActivities() {
        return activities;
    }

    /**
     * This is null between the stop of the resumed activity and the next resume, so callers of
     * getCurrentActivity or getTopActivity must handle null.
     */
    public static Activity currentActivity;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static boolean hasCurrentActivity() {
        return currentActivity != null;
    }

    public static Activity setCurrentActivity(Activity activity) {
        return currentActivity = activity;
    }

    public static void notifyForeground(Activity activity) {
        onAppForeground(activity);
    }

    public static void notifyBackground(Activity activity) {
        onAppBackground(activity);
    }

    public static void onAppForeground(Activity activity) {
        Log.i("myTag", "app进入前台");
    }

    public static void onAppBackground(Activity activity) {
        Log.i("myTag", "app进入后台");
    }

    public static void finishAll() {
        // Removing through the iterator before finish keeps the loop valid, and the later destroy
        // callback then finds nothing to remove.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            iterator.remove();
            activity.finish();
        }
    }

    /**
     * 获取当前最上层的Activity
     *
     * @return Activity 当前最上层的Activity
     */
    public static Activity getTopActivity() {
        return currentActivity;
    }

    public static void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }
}
