/*
 * Turns the unfollow popup into a confirmation step. It dismisses the popup, then opens a
 * CommitDialog whose commit listener sends the cancel-follow request for the same DotFollowView.
 */
package app.follow.widget;

import android.widget.PopupWindow;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.topic.widgets.DotFollowView;

import app.subject.ui.CommitDialog;
import app.subject.ui.PopupCallback;

public class DotUnfollowPopupCallback implements PopupCallback {

    /**
     * 按钮
     */
    public final DotFollowView dotFollowView;

    public DotUnfollowPopupCallback(DotFollowView dotFollowView) {
        this.dotFollowView = dotFollowView;
    }

    /**
     * 取消关注
     */
    @Override
    public void onPopupCreated(PopupWindow popup) {
        popup.dismiss();
        CommitDialog commitDialog = new CommitDialog(dotFollowView.getContext(), R.style.Dialog);
        // The listener reaches dotFollowView through this owner reference.
        commitDialog.setOnCommitListener(new DotUnfollowCommitListener(this));
        commitDialog.show();
    }
}
