/*
 * Forwards a click on the view it is set on to the activity's back handling, so that view behaves
 * like the system back button.
 */
package app.rolling.detail;

import android.view.View;

import com.mellaren.kechuangban.rolling.RollDetailActivity;

public class BackClickListener implements View.OnClickListener {

    public final RollDetailActivity activity;

    public BackClickListener(RollDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
