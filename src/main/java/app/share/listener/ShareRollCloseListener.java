/*
 * Closes the ShareRollActivity, by finishing it, when the view this listener is attached to is
 * tapped.
 */
package app.share.listener;

import android.view.View;

import com.mellaren.kechuangban.social.widgets.ShareRollActivity;

public class ShareRollCloseListener implements View.OnClickListener {

    public final ShareRollActivity activity;

    public ShareRollCloseListener(ShareRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
