/*
 * Waits for the first global layout of the given layout. It then unregisters itself and sends the
 * activity's handler an empty message delayed by 500 ms, and that message starts the capture and
 * save.
 */
package app.share.listener;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.mellaren.kechuangban.social.widgets.ShareRollActivity;

public class ShareRollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ShareRollActivity activity;

    public final LinearLayout layout;

    public ShareRollLayoutListener(ShareRollActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        Log.e("ShareDialog", "========> onGlobalLayout");
        // Removing itself first stops later layout passes from queueing more capture messages.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.handler.sendEmptyMessageDelayed(0, 500);
    }
}
