/*
 * Treats any message the same way, whatever its what or arguments: it starts MainActivity with the
 * value 1 and then finishes the launch activity.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import com.mellaren.kechuangban.LaunchActivity;
import com.mellaren.kechuangban.MainActivity;

public class LaunchHandler extends Handler {
    public final LaunchActivity activity;

    public LaunchHandler(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MainActivity.start(activity, 1);
        activity.finish();
    }
}
