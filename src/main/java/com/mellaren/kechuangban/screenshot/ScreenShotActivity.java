package com.mellaren.kechuangban.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import app.screenshot.ScreenShotFinisher;
import app.screenshot.ScreenShotter;

/**
 * Translucent screen that asks for screen capture, takes one shot with ScreenShotter and closes;
 * ScreenShotFinisher then posts ShotEvent. A refusal closes it without a shot.
 */
public class ScreenShotActivity extends Activity {

    public static final int REQUEST_MEDIA_PROJECTION = 18;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION && resultCode == RESULT_OK && data != null) {
            new ScreenShotter(this, resultCode, data).startCapture(new ScreenShotFinisher(this));
        } else {
            finish();
        }
    }
}
