/*
 * Handles the result of an unfollow request from a DotFollowView. On success it clears the view's
 * shared follow flag, posts that state object on the default EventBus, refreshes the view, records
 * the subject as not followed through SubjectUtils, ends loading and shows the button as
 * unfollowed. Unlike the follow path, success shows no toast. API or parse errors end loading and
 * show a cancel-failure toast.
 */
package app.follow.widget;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.topic.widgets.DotFollowView;

import org.greenrobot.eventbus.EventBus;

import app.http.ApiCallback;
import app.subject.ui.SubjectUtils;
import app.util.ToastUtils;

/**
 * 点点取消关注回调
 *
 */
public class DotUnfollowRequestCallback extends ApiCallback<String> {

    /**
     * 点关注按钮
     */
    public final DotFollowView dotFollowView;

    public DotUnfollowRequestCallback(DotFollowView dotFollowView) {
        this.dotFollowView = dotFollowView;
    }

    @Override
    public void onSuccess(String response) {
        DotFollowView.getFollowState(dotFollowView).following = false;
        EventBus.getDefault().post(DotFollowView.getFollowState(dotFollowView));
        DotFollowView.applyFollowState(dotFollowView, DotFollowView.getFollowState(dotFollowView).following);
        SubjectUtils.setSubjectAttention(dotFollowView.getContext(), DotFollowView.getSubjectId(dotFollowView) + "", false);
        dotFollowView.stopLoading();
        dotFollowView.setFollow(false);
    }

    @Override
    public void onApiError(int code, String message) {
        dotFollowView.stopLoading();
        ToastUtils.showToastResource(dotFollowView.getContext(), R.string.cancel_follow_fail);
    }

    @Override
    public void onCancelled() {
        dotFollowView.startLoading();
    }

    @Override
    public void onParseError() {
        dotFollowView.stopLoading();
        ToastUtils.showToastResource(dotFollowView.getContext(), R.string.cancel_follow_fail);
    }
}
