/*
 * Closes the ShareStockActivity, by finishing it, when the view this listener is attached to is
 * tapped.
 */
package app.share.listener;

import android.view.View;

import com.mellaren.kechuangban.social.widgets.ShareStockActivity;

public class ShareStockCloseListener implements View.OnClickListener {

    public final ShareStockActivity activity;

    public ShareStockCloseListener(ShareStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
