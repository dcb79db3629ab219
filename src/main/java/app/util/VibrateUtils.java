/*
 * Vibrates once for the given number of milliseconds through the activity's Vibrator service, and
 * does nothing if the service is absent.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibrateUtils {

    public static void vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vib != null) {
            vib.vibrate(milliseconds);
        }
    }

}
