/*
 * Keeps the SubjectInfo bound to a SubjectDetailHeadHolder in step with follow changes reported by
 * a FollowView, updating its push flag and then its attention text.
 */
package app.subject.holder;

import com.mellaren.kechuangban.topic.widgets.FollowView;

import app.subject.model.SubjectInfo;

/**
 * 关注
 *
 */

public class FollowChangeListener2 implements FollowView.FollowChangedListener {
    public final SubjectDetailHeadHolder headHolder;

    public FollowChangeListener2(SubjectDetailHeadHolder holder){
        this.headHolder=holder;
    }
    @Override
    public void onFollowChanged(int id, boolean following, boolean byMyself) {
        // Events for another subject id, or ones that match the push state already stored, return
        // early, so repeated notices do not redraw the text.
        if (id != ((SubjectInfo) headHolder.getItem()).id
                || following == ((SubjectInfo) headHolder.getItem()).push) return;
        SubjectInfo subjectInfo = headHolder.getItem();
        subjectInfo.push = following;
        SubjectDetailHeadHolder.invokeSetAttentionText(headHolder, subjectInfo);
    }
}
