/*
 * Opens the subject detail screen for the bound summary, with its id as a string. Unlike the count
 * and reply listeners, it does not require the id to be above 0.
 */
package app.ui;

import android.view.View;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

public class SubjectClickListener implements View.OnClickListener {
    public final TopicViewHolder holder;

    public SubjectClickListener(TopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SubjectDetailActivity.start(holder.getContext(), holder.getItem().id + "");
    }
}
