/*
 * Click handler that sends a tap on the all-subjects screen's back control through the activity's
 * normal back handling, the same path as the system back key.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.information.AllSubjectActivity;

public class AllSubjectBackListener implements View.OnClickListener {

    public final AllSubjectActivity activity;

    public AllSubjectBackListener(AllSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
