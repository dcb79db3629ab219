/*
 * Click handler for the whole row. For a subject id above 0 it starts the detail screen for a
 * result with request code 1001; otherwise it does nothing.
 */
package app.ui;

import android.view.View;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

public class SubjectReplyClickListener implements View.OnClickListener {
    public final TopicViewHolder holder;

    public SubjectReplyClickListener(TopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.getItem().id > 0) {
            SubjectDetailActivity.startForResult(holder.getContext(), holder.getItem().id + "", 1001);
        }
    }
}
