/*
 * Clicks on the follow area open the subject detail screen for the subject captured at binding
 * time.
 */
package app.stock.detail;

import android.view.View;

import app.subject.model.SubjectDetail;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

public class TopicClickListener implements View.OnClickListener {

    public final TopicFragment fragment;
    public final SubjectDetail subject;

    public TopicClickListener(TopicFragment fragment, SubjectDetail subject) {
        this.fragment = fragment;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // The numeric id is turned into a string by concatenation, so 42 becomes "42".
        SubjectDetailActivity.start(fragment.getContext(), ("" + subject.id));
    }

}
