/*
 * Keeps the detail page in step when a follow state changes. For the subject on screen only, it
 * copies the new state into SubjectInfo and the header, moves the follower count by one and
 * redraws position 0.
 */
package app.subject.ui;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;
import com.mellaren.kechuangban.topic.widgets.FollowView;

/**
 * 话题关注状态变化监听器。
 *
 * <p>关注状态变化的话题与详情页当前话题相同、且状态确实改变时，
 * 同步更新详情页的关注状态和关注人数，并刷新列表第一项。</p>
 */
public class SubjectFollowListener implements FollowView.FollowChangedListener {

    private final SubjectDetailActivity activity;

    public SubjectFollowListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFollowChanged(int id, boolean follow, boolean byMyself) {
        // Nothing happens before the subject has loaded.
        if (SubjectDetailActivity.getSubjectInfo(activity) == null) {
            return;
        }
        // A repeated event with an unchanged state is ignored, so the count moves only once per
        // real change.
        if (SubjectDetailActivity.getSubjectInfo(activity).id == id &&
                SubjectDetailActivity.getSubjectInfo(activity).attention != follow) {
            SubjectDetailActivity.getSubjectInfo(activity).attention = follow;
            SubjectDetailActivity.getSubjectHeader(activity).push = follow;

            if (follow) {
                SubjectDetailActivity.getSubjectHeader(activity).attentionNum++;
            } else {
                SubjectDetailActivity.getSubjectHeader(activity).attentionNum--;
            }
            // 只刷新列表的第一项
            SubjectDetailActivity.getAdapter(activity).notifyItemChanged(0);
        }
    }
}
