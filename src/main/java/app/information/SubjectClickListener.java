/*
 * Opens the subject detail page for the subject id that ArticleDetailCallback stored from the
 * article's column, passing the id as a string.
 */
package app.information;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

public class SubjectClickListener implements View.OnClickListener {

    public final WebDetailActivity activity;

    public SubjectClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubjectDetailActivity.start(WebDetailActivity.getContext(activity), WebDetailActivity.getSubjectId(activity) + "");
    }
}
