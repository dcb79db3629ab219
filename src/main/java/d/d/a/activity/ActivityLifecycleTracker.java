/*
 * Lifecycle hooks that keep ActivityStack's list of live activities and its current activity up to
 * date, and report when the app moves to the foreground or background.
 */
package d.d.a.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getActivities().add(activity);
        Log.i("myTag", "onActivityCreated-->" + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i("myTag", "onActivityResumed-->" + activity);
        // Foreground is reported only when no activity was current, which happens at first launch
        // or after the app went to the background.
        if (ActivityStack.getCurrentActivity() == null) {
            ActivityStack.notifyForeground(activity);
        }
        ActivityStack.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i("myTag", "onActivityStopped-->" + activity);
        // Moving between activities reports no background change, because the new activity resumes
        // and becomes current before the old one stops.
        if (ActivityStack.getCurrentActivity() == activity) {
            ActivityStack.setCurrentActivity(null);
            ActivityStack.notifyBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getActivities().remove(activity);
    }

}
