/*
 * Click handler that sends the detail screen's back button through the activity's back handling,
 * the same path as the system back key.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;

public class DetailBackListener implements View.OnClickListener {

    public final WebDetailActivity activity;

    public DetailBackListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
