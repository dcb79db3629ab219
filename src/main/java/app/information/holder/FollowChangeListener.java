/*
 * Mirrors follow-button changes into the bound Subject, adjusting its follow flag and its count by
 * one and rewriting the attention text.
 */
package app.information.holder;

import com.mellaren.kechuangban.topic.widgets.FollowView;

import app.information.model.Subject;
import app.util.ViewUtils;

public class FollowChangeListener implements FollowView.FollowChangedListener {

    public final SubjectViewHolder holder;

    public FollowChangeListener(SubjectViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFollowChanged(int id, boolean attention, boolean byMyself) {
        Subject subject = SubjectViewHolder.getSubject(holder);
        // Before the first bind no subject is set, so the event is ignored.
        if (subject == null) {
            return;
        }

        subject.attention = attention;
        // For example, following at 41 raises the count to 42, and unfollowing lowers it back to
        // 41.
        if (attention) {
            SubjectViewHolder.getSubject(holder).attentionNum += 1;
        } else {
            SubjectViewHolder.getSubject(holder).attentionNum -= 1;
        }

        SubjectViewHolder.getAttentionText(holder).setText(String.format("%s%s",
                ViewUtils.formatCount(SubjectViewHolder.getSubject(holder).attentionNum), "关注"));
    }
}
