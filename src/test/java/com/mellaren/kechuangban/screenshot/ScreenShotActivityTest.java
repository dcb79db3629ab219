package com.mellaren.kechuangban.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.screenshot.ScreenShotFinisher;
import app.screenshot.ShotEvent;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotActivityTest {

    int shots;

    @Subscribe
    public void onShot(ShotEvent event) {
        shots++;
    }

    @Test
    public void asksForCaptureAndClosesWhenRefused() {
        ScreenShotActivity activity = Robolectric.buildActivity(ScreenShotActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScreenShotActivity.REQUEST_MEDIA_PROJECTION, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedShotPostsShotEventAndCloses() {
        ScreenShotActivity activity = Robolectric.buildActivity(ScreenShotActivity.class).setup().get();
        EventBus.getDefault().register(this);
        new ScreenShotFinisher(activity).onShotSaved();
        EventBus.getDefault().unregister(this);
        assertEquals(1, shots);
        assertTrue(activity.isFinishing());
    }
}
