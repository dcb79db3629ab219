/*
 * Click listener that finishes the web share activity it was created with, whatever view it is
 * attached to.
 */
package app.share.listener;

import android.view.View;

import com.mellaren.kechuangban.social.widgets.ShareWebActivity;

public class ShareWebCloseListener implements View.OnClickListener {
    public final ShareWebActivity activity;

    public ShareWebCloseListener(ShareWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
