/*
 * Fills the shared subject list of the all-subjects screen with one category's subjects and
 * refreshes the adapter. The list is cleared before adding, so only this response is shown.
 */
package app.information;

import com.mellaren.kechuangban.information.AllSubjectActivity;

import java.util.List;

import app.http.ApiCallback;
import app.information.model.Subject;

public class SubjectListCallback extends ApiCallback<List<Subject>> {

    public final AllSubjectActivity activity;

    public SubjectListCallback(AllSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Subject> data) {
        super.onSuccess(data);
        AllSubjectActivity.getSubjects(activity).clear();
        AllSubjectActivity.getSubjects(activity).addAll(data);
        AllSubjectActivity.getAdapter(activity).notifyDataChanged();
    }
}
