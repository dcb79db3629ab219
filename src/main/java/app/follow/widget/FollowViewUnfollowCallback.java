/*
 * Handles the result of an unfollow request from a FollowView. Success clears the shared follow
 * flag, posts the state object on the default EventBus, records the subject as not followed via
 * SubjectUtils, ends loading and shows the button as unfollowed, with no toast. API or parse
 * failures end loading and show a cancel-failure toast.
 */
package app.follow.widget;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.topic.widgets.FollowView;

import org.greenrobot.eventbus.EventBus;

import app.http.ApiCallback;
import app.subject.ui.SubjectUtils;
import app.util.ToastUtils;

/**
 * 取消关注回调
 *
 */
public class FollowViewUnfollowCallback extends ApiCallback<String> {

    /**
     * 关注按钮
     */
    public final FollowView followView;

    public FollowViewUnfollowCallback(FollowView followView) {
        this.followView = followView;
    }

    @Override
    public void onSuccess(String response) {
        // The flag is cleared first so the posted event already carries the new state.
        FollowView.getFollowState(followView).following = false;
        EventBus.getDefault().post(FollowView.getFollowState(followView));
        SubjectUtils.setSubjectAttention(followView.getContext(), FollowView.getSubjectId(followView) + "", false);
        followView.stopLoading();
        followView.setFollow(false);
    }

    @Override
    public void onApiError(int code, String message) {
        followView.stopLoading();
        ToastUtils.showToastResource(followView.getContext(), R.string.cancel_follow_fail);
    }

    @Override
    public void onCancelled() {
        followView.startLoading();
    }

    @Override
    public void onParseError() {
        followView.stopLoading();
        ToastUtils.showToastResource(followView.getContext(), R.string.cancel_follow_fail);
    }
}
