package app.screenshot;

import com.mellaren.kechuangban.screenshot.ScreenShotActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs when ScreenShotter reports that capture has finished, then closes the screenshot activity.
 */
public class ScreenShotFinisher implements ScreenShotter.ShotListener {

    public final ScreenShotActivity activity;

    public ScreenShotFinisher(ScreenShotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShotSaved() {
        EventBus.getDefault().post(new ShotEvent());
        activity.finish();
    }
}
