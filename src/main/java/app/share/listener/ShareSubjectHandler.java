/*
 * Whenever any message arrives, whatever its contents, this handler logs the activity's sharePath
 * and makes the ShareSubjectActivity capture its content into the file at that path.
 */
package app.share.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mellaren.kechuangban.social.widgets.ShareSubjectActivity;

public class ShareSubjectHandler extends Handler {

    public final ShareSubjectActivity activity;

    public ShareSubjectHandler(ShareSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.e("ShareDialog", "handler handleMessage mSharePath=" + activity.sharePath);
        ShareSubjectActivity.captureToFile(activity, activity.sharePath);
    }

}
