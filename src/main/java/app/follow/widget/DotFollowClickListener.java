/*
 * Handles taps on a DotFollowView. Rapid repeat taps are dropped, and logged-out users are sent to
 * LoginActivity. For logged-in users the tap goes to DotFollowView.handleFollowClick only when the
 * view has a non-zero subject id.
 */
package app.follow.widget;

import android.view.View;

import com.mellaren.kechuangban.account.LoginActivity;
import com.mellaren.kechuangban.topic.widgets.DotFollowView;

import app.account.callback.UserSession;
import app.util.ViewUtils;

/**
 * 点点关注按钮点击监听器
 *
 */
public class DotFollowClickListener implements View.OnClickListener {

    public final DotFollowView dotFollowView;

    public DotFollowClickListener(DotFollowView dotFollowView) {
        this.dotFollowView = dotFollowView;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (UserSession.isLoggedIn()) {
            // With subject id 0 the tap does nothing at all: no request, no toast and no login
            // prompt.
            if (DotFollowView.getSubjectId(dotFollowView) != 0) {
                DotFollowView.handleFollowClick(dotFollowView);
            }
        } else {
            LoginActivity.start(dotFollowView.getContext());
        }
    }
}
