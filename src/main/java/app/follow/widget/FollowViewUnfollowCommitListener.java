/*
 * Confirm action for a FollowView unfollow dialog: committing sends the cancel-follow request for
 * the stored view. Nothing is sent unless onCommit runs.
 */
package app.follow.widget;

import com.mellaren.kechuangban.topic.widgets.FollowView;

import app.subject.ui.CommitDialog;

/**
 * 取消关注回调
 *
 */
public class FollowViewUnfollowCommitListener implements CommitDialog.OnCommitListener {

    public final FollowView followView;

    public FollowViewUnfollowCommitListener(FollowView followView) {
        this.followView = followView;
    }

    @Override
    public void onCommit() {
        FollowView.requestCancelFollow(followView);
    }
}
