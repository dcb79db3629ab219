/*
 * Opens SubjectDetailActivity for the subject the holder currently shows, taking the id from
 * holder.getItem() at tap time and passing it as a string.
 */
package app.information.holder;

import android.view.View;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

public class SubjectClickListener implements View.OnClickListener {
    public final SubjectViewHolder holder;

    public SubjectClickListener(SubjectViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SubjectDetailActivity.start(holder.getContext(), holder.getItem().id + "");
    }
}
