/*
 * Closes the ShareSubjectActivity, by finishing it, when the view this listener is attached to is
 * tapped.
 */
package app.share.listener;

import android.view.View;

import com.mellaren.kechuangban.social.widgets.ShareSubjectActivity;

public class ShareSubjectCloseListener implements View.OnClickListener {

    public final ShareSubjectActivity activity;

    public ShareSubjectCloseListener(ShareSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
