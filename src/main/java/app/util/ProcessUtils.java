/*
 * Reports whether the app is in the foreground. It finds the running process named exactly like
 * the package and checks that its importance is IMPORTANCE_FOREGROUND, logging the outcome.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class ProcessUtils {

    /**
     * 判断app是否处于前台
     *
     * @param context
     * @return
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();
        // A null process list, or no process matching the package name, counts as background.
        if (appProcessList == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            if (appProcess.processName.equals(context.getPackageName())) {
                // Only the first matching process decides. Any importance other than foreground
                // returns false.
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return false;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return true;
                }
            }
        }
        return false;
    }
}
