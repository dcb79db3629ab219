/*
 * Handles the delayed message that ShareWebViewClient posts after a page finishes loading. Any
 * message hides the activity's container view and refreshes its share image; the message contents
 * are never inspected.
 */
package app.share.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.mellaren.kechuangban.social.widgets.ShareWebActivity;

public class ShareWebHandler extends Handler {
    public final ShareWebActivity activity;

    public ShareWebHandler(ShareWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.e("ShareDialog", "handler handleMessage ");
        ShareWebActivity.getContainer(activity).setVisibility(View.GONE);
        ShareWebActivity.refreshShareImage(activity);
    }
}
