/*
 * Whenever any message arrives, whatever its contents, this handler logs it and makes the
 * ShareRollActivity capture its content and save it to the activity's sharePath.
 */
package app.share.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mellaren.kechuangban.social.widgets.ShareRollActivity;

public class ShareRollHandler extends Handler {
    public final ShareRollActivity activity;

    public ShareRollHandler(ShareRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.e("ShareDialog", "handler handleMessage ");
        ShareRollActivity.captureAndSave(activity, activity.sharePath);
    }
}
