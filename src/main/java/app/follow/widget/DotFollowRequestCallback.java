/*
 * Handles the result of a follow request started from a DotFollowView. On success it marks the
 * view's shared follow state as following, posts that same state object on the default EventBus,
 * shows a success toast, records the subject as followed through SubjectUtils, refreshes the view,
 * ends loading and shows the button as followed. API or parse errors show a failure toast and end
 * loading.
 */
package app.follow.widget;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.topic.widgets.DotFollowView;

import org.greenrobot.eventbus.EventBus;

import app.http.ApiCallback;
import app.subject.ui.SubjectUtils;
import app.util.ToastUtils;

/**
 * 点点关注回调
 *
 */
public class DotFollowRequestCallback extends ApiCallback<String> {

    /**
     * 点关注按钮
     */
    public final DotFollowView dotFollowView;

    /**
     * 构造函数
     *
     * @param dotFollowView
     */
    public DotFollowRequestCallback(DotFollowView dotFollowView) {
        this.dotFollowView = dotFollowView;
    }

    @Override
    public void onSuccess(String response) {
        // The flag is set before the post so every subscriber receives the updated state.
        DotFollowView.getFollowState(dotFollowView).following = true;
        EventBus.getDefault().post(DotFollowView.getFollowState(dotFollowView));
        ToastUtils.showToastResource(dotFollowView.getContext(), R.string.follow_success);
        SubjectUtils.setSubjectAttention(dotFollowView.getContext(),
                DotFollowView.getSubjectId(dotFollowView) + "", true);
        DotFollowView.applyFollowState(dotFollowView, DotFollowView.getFollowState(dotFollowView).following);
        dotFollowView.stopLoading();
        dotFollowView.setFollow(true);
    }

    @Override
    public void onApiError(int code, String message) {
        ToastUtils.showToastResource(dotFollowView.getContext(), R.string.follow_fail);
        dotFollowView.stopLoading();
    }

    @Override
    public void onCancelled() {
        dotFollowView.startLoading();
    }

    @Override
    public void onParseError() {
        ToastUtils.showToastResource(dotFollowView.getContext(), R.string.follow_fail);
        dotFollowView.stopLoading();
    }
}
