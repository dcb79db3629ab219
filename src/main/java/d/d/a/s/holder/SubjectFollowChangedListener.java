/*
 * Keeps the bound SubjectItem's followed flag in step with its FollowView, so rebinding the same
 * item passes the current state back to bindFollow.
 */
package d.d.a.s.holder;

import com.mellaren.kechuangban.topic.widgets.FollowView;

public class SubjectFollowChangedListener implements FollowView.FollowChangedListener {
    public final SubjectHolder holder;

    public SubjectFollowChangedListener(SubjectHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFollowChanged(int subjectId, boolean followed, boolean fromDetail) {
        // Events for any id other than the bound item's are ignored; the flag is written only when
        // it actually differs.
        if(subjectId==holder.getItem().id) {
            if(followed!=holder.getItem().followed){
                holder.getItem().followed = followed;
            }
        }
    }
}
