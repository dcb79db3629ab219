/*
 * Saves a bitmap through BaseShareActivity.saveBitmapToCamera and reports the result on the UI
 * thread. When a file is returned, it posts SaveSuccessTask and broadcasts a media-scanner request
 * for that file. When none is returned, it posts SaveFailureTask. The bitmap is recycled
 * afterwards in both cases, so it must not be used once this has run.
 */
package app.share.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.mellaren.kechuangban.social.widgets.BaseShareActivity;

import java.io.File;

public class SaveImageTask implements Runnable {
    public final BaseShareActivity activity;
    public final Bitmap bitmap;

    public SaveImageTask(BaseShareActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Log.d("ShareDialog", "SocialApi saveImage");
        File file = BaseShareActivity.saveBitmapToCamera(activity, bitmap);
        if (file != null) {
            activity.runOnUiThread(new SaveSuccessTask(this));

            // The scan broadcast lets the system media store index the new file.
            String action = "android.intent.action.MEDIA_SCANNER_SCAN_FILE";
            Uri data = Uri.fromFile(file);
            Intent intent = new Intent(action, data);
            activity.sendBroadcast(intent);
        } else {
            activity.runOnUiThread(new SaveFailureTask(this));
        }

        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
