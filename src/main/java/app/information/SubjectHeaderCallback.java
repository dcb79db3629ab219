/*
 * Fills the all-subjects list with the response's hot subjects and refreshes the adapter. The list
 * is cleared first, so earlier entries never mix with these.
 */
package app.information;

import com.mellaren.kechuangban.information.AllSubjectActivity;

import app.http.ApiCallback;
import app.information.model.SubjectsResponse;

public class SubjectHeaderCallback extends ApiCallback<SubjectsResponse> {

    public final AllSubjectActivity activity;

    public SubjectHeaderCallback(AllSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SubjectsResponse data) {
        super.onSuccess(data);
        // SubjectListCallback writes the same list, so whichever response arrives last is the one
        // shown.
        AllSubjectActivity.getSubjects(activity).clear();
        AllSubjectActivity.getSubjects(activity).addAll(data.hotSubjects);
        AllSubjectActivity.getAdapter(activity).notifyDataChanged();
    }
}
