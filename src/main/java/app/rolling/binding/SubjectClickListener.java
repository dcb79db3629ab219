/*
 * Opens the subject detail screen for a tapped topic, passing its id as a string; topics whose id
 * is zero or negative are ignored.
 */
package app.rolling.binding;

import android.content.Context;
import android.view.View;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import app.company.model.SubjectItem;

public final class SubjectClickListener implements View.OnClickListener {
    public final SubjectItem topic;
    public final Context context;

    public SubjectClickListener(SubjectItem topic, Context context) {
        this.topic = topic;
        this.context = context;
    }

    @Override public void onClick(View v) {
        if (topic.subjectId > 0) {
            SubjectDetailActivity.start(context, "" + topic.subjectId);
        }
    }
}
