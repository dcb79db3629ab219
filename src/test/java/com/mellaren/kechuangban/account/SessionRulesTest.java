package com.mellaren.kechuangban.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.mellaren.kechuangban.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.callback.LoginSmsCountdown;
import app.account.callback.UserSession;
import app.account.event.LogoutEvent;
import app.model.UserInfo;
import app.util.SessionManager;
import app.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    int logouts;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        logouts++;
    }

    @Test
    public void countdownTicksThenRestoresTheButton() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView sendCode = activity.findViewById(R.id.send_code);
        sendCode.setEnabled(false);
        LoginSmsCountdown countdown = (LoginSmsCountdown) activity.countDown;
        countdown.onTick(42);
        assertEquals("42s 重新获取", sendCode.getText().toString());
        countdown.onFinish();
        assertEquals("获取验证码", sendCode.getText().toString());
        assertTrue(sendCode.isEnabled());
    }

    @Test
    public void userWithoutVipExpiryIsSavedAndEmptyTokenKeepsTheStoredOne() {
        UserSession.setToken("t1");
        UserInfo user = new UserInfo();
        user.uid = 12;
        user.phone = "13700000012";
        user.oauthInfo.token = "";
        UserSession.saveUserInfo(user);
        assertTrue(UserSession.isLoggedIn());
        assertEquals("t1", UserSession.getToken());
        UserSession.clearSession();
    }

    @Test
    public void resetClearsSessionTurnsPushOnAndPostsLogout() {
        UserSession.setUserId("12");
        SharedPrefs push = new SharedPrefs(ClsReviewApplication.getInstance(), "push_status");
        push.putBoolean("open_push_key", false);
        EventBus.getDefault().register(this);
        SessionManager.enablePushAndReset();
        EventBus.getDefault().unregister(this);
        assertFalse(UserSession.isLoggedIn());
        assertTrue(push.getBoolean("open_push_key", false));
        assertEquals(1, logouts);
    }
}
