/*
 * Handles taps on a FollowView. Fast repeat taps are dropped, and logged-out users are sent to
 * LoginActivity. Logged-in taps reach FollowView.handleFollowClick only when the subject id is
 * non-zero; id 0 does nothing.
 */
package app.follow.widget;

import android.view.View;

import com.mellaren.kechuangban.account.LoginActivity;
import com.mellaren.kechuangban.topic.widgets.FollowView;

import app.account.callback.UserSession;
import app.util.ViewUtils;

/**
 * 关注按钮点击监听器
 *
 */
public class FollowViewClickListener implements View.OnClickListener {

    public final FollowView followView;

    public FollowViewClickListener(FollowView followView) {
        this.followView = followView;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (UserSession.isLoggedIn()) {
            if (FollowView.getSubjectId(followView) != 0) {
                FollowView.handleFollowClick(followView);
            }
        } else {
            LoginActivity.start(followView.getContext());
        }
    }
}
