/*
 * Builds the all-subjects tab row from the category list, adding one tab per category in response
 * order with the category's name and id.
 */
package app.information;

import com.mellaren.kechuangban.information.AllSubjectActivity;

import java.util.List;

import app.http.ApiCallback;
import app.information.model.Category;

public class SubjectItemListCallback extends ApiCallback<List<Category>> {

    public final AllSubjectActivity activity;

    public SubjectItemListCallback(AllSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Category> data) {
        super.onSuccess(data);
        // An empty list adds no tabs, and each call appends tabs to those already present.
        for (int i = 0; i < data.size(); i++) {
            AllSubjectActivity.addTab(activity, data.get(i).name, data.get(i).id);
        }
    }
}
