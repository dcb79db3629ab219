package app.screenshot;

import com.mellaren.kechuangban.screenshot.ScreenShotActivity;

import j.b.a.e_2;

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
        e_2.a().a(new ShotEvent());
        activity.finish();
    }
}
