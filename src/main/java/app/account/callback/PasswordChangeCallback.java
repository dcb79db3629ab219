/*
 * After a password change succeeds, clears the user session, posts a LogoutEvent for EventBus
 * subscribers, shows a confirmation toast and starts MainActivity. The submit button's spinner
 * stops on cancel and when the request finishes.
 */
package app.account.callback;


import com.mellaren.kechuangban.MainActivity;
import com.mellaren.kechuangban.account.UserFlowActivity;

import app.http.ApiCallback;
import app.account.event.LogoutEvent;
import app.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class PasswordChangeCallback extends ApiCallback<Object> {

    public final UserFlowActivity activity;

    public PasswordChangeCallback(UserFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        UserSession.clearSession();
        EventBus.getDefault().post(new LogoutEvent());
        ToastUtils.showToast(activity, "修改密码成功");
        MainActivity.start(activity);
    }

    @Override
    public void onCancelled() {
        UserFlowActivity.getSubmitButton(activity).stopLoading();
    }

    @Override
    public void onRequestFinished(boolean success) {
        UserFlowActivity.getSubmitButton(activity).stopLoading();
    }

}
