/*
 * Loads the subjects for the tab checked on the all-subjects screen. A checked id of 1 loads all
 * subjects, and any other id is passed to loadPage.
 */
package app.information;

import android.util.Log;
import android.widget.RadioGroup;

import com.mellaren.kechuangban.information.AllSubjectActivity;

public class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final AllSubjectActivity activity;

    public TabCheckListener(AllSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Log.i(AllSubjectActivity.getLogTag(activity), "onCheckedChanged: checkedId = " + i);

        if (i == 1) {
            AllSubjectActivity.loadAllSubjects(activity);
        } else {
            AllSubjectActivity.loadPage(activity, i);
        }
    }
}
