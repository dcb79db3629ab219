/*
 * Click handler that starts the all-subjects screen for a result from the followed-topics
 * activity, using request code 1001.
 */
package app.account.callback;

import android.view.View;

import com.mellaren.kechuangban.account.UserConcernActivity;
import com.mellaren.kechuangban.information.AllSubjectActivity;

public class SubjectOpenClickListener implements View.OnClickListener {

    public final UserConcernActivity activity;

    public SubjectOpenClickListener(UserConcernActivity userConcernActivity) {
        activity = userConcernActivity;
    }

    @Override
    public void onClick(View v) {
        AllSubjectActivity.startForResult(activity, 1001);
    }
}
