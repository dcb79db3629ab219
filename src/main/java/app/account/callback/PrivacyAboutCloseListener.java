/*
 * Click handler that finishes the PrivacyAboutActivity it holds, so a view on that screen can
 * close it.
 */
package app.account.callback;

import android.view.View;

import com.mellaren.kechuangban.account.PrivacyAboutActivity;

public class PrivacyAboutCloseListener implements View.OnClickListener {

    public final PrivacyAboutActivity activity;

    public PrivacyAboutCloseListener(PrivacyAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
