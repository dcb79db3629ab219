/*
 * Starts the subject detail screen for a result with request code 1001. This happens only when the
 * bound summary's id is above 0; zero or negative ids are ignored.
 */
package app.ui;

import android.view.View;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

public class SubjectCountClickListener implements View.OnClickListener {
    public final TopicViewHolder holder;

    public SubjectCountClickListener(TopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.getItem().id > 0) {
            SubjectDetailActivity.startForResult(holder.getContext(), holder.getItem().id + "", 1001);
        }
    }
}
