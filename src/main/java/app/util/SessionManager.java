/*
 * Drives login completion and logout. finishLogin registers the stored push token, syncs subject
 * ids, shows a toast and posts a LoginEvent. restoreLogin either saves the given user info and
 * finishes at once, or fetches the info by stored user id through LoginCallback, which later calls
 * completeLogin. enablePushAndReset sets the push flag to true, clears the session and posts a
 * LogoutEvent.
 */
package app.util;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.text.TextUtils;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.account.callback.UserSession;
import app.user.api.UserApi;
import app.account.event.LoginEvent;
import app.account.event.LogoutEvent;
import app.model.UserInfo;
import push.PushRegistrar;
import push.PushTokenStore;
import app.subject.ui.SubjectUtils;

public class SessionManager {

    public static void completeLogin(Context context) {
        finishLogin(context);
    }

    /**
     * 登录成功
     */
    public static void finishLogin(Context context) {
        PushRegistrar.registerDevice(
                PushTokenStore.getInstance(ClsReviewApplication.getInstance()).getPushToken());
        SubjectUtils.syncSubjectIds(context);
        ToastUtils.showToast(context, "登录成功");

        EventBus.getDefault().post(new LoginEvent());
    }

    /**
     * 登录
     */
    public static void restoreLogin(Context context, UserInfo userInfo) {

        // 有用户信息
        if (userInfo != null) {

            // 头像
            if ("https://image.example/images/avatar.png".equals(userInfo.avatar)) {
                // An avatar equal to this exact URL is blanked before the info is saved.
                userInfo.avatar = "";
            }

            UserSession.saveUserInfo(userInfo);
            finishLogin(context);

            // 没有用户信息
        } else {

            // 用户 Id
            String userId = UserSession.getUserId();

            // Without a stored user id there is nothing to fetch, so login finishes immediately.
            if (TextUtils.isEmpty(userId)) {
                finishLogin(context);
            } else {

                // 登录信息回调
                LoginCallback loginCallback = new LoginCallback(context);
                // The stored id is passed as both arguments; the callback saves the returned info
                // and completes login when the request finishes.
                UserApi.getUserInfo(userId, userId, loginCallback);
            }
        }
    }

    /**
     * 保存推送开关
     */
    public static void enablePushAndReset() {

        // 保存推送状态
        SharedPrefs sharedPrefs = new SharedPrefs(ClsReviewApplication.getInstance(), "push_status");
        sharedPrefs.putBoolean("open_push_key", true);

        // 清空上一个登录用户信息
        UserSession.clearSession();

        EventBus.getDefault().post(new LogoutEvent());
    }
}
