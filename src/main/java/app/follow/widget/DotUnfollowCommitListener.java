/*
 * Confirm action of the DotFollowView unfollow dialog. When the user commits, it sends the
 * cancel-follow request for the view held by its owning popup callback.
 */
package app.follow.widget;

import com.mellaren.kechuangban.topic.widgets.DotFollowView;

import app.subject.ui.CommitDialog;

/**
 * 点点取消关注回调
 *
 */
public class DotUnfollowCommitListener implements CommitDialog.OnCommitListener {

    public final DotUnfollowPopupCallback owner;

    public DotUnfollowCommitListener(DotUnfollowPopupCallback dotUnfollowPopupCallback) {
        this.owner = dotUnfollowPopupCallback;
    }

    @Override
    public void onCommit() {
        DotFollowView.requestCancelFollow(owner.dotFollowView);
    }
}
