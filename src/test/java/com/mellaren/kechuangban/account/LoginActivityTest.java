package com.mellaren.kechuangban.account;

import static com.mellaren.kechuangban.account.AcctTestSupport.lastToast;
import static com.mellaren.kechuangban.account.AcctTestSupport.smsCode;
import static com.mellaren.kechuangban.account.AcctTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.callback.UserSession;
import app.account.event.LoginEvent;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    LoginActivity activity;
    int logins;

    @Subscribe
    public void onLogin(LoginEvent event) {
        logins++;
    }

    @Before
    public void setUp() {
        UserSession.clearSession();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // a session left behind would make the next test's app start refresh it
        UserSession.clearSession();
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeLoginSavesSessionAndPostsLoginEvent() throws Exception {
        String phone = AcctTestSupport.newPhone();
        type(R.id.phone_number, phone);
        activity.findViewById(R.id.send_code).performClick();
        TextView sendCode = activity.findViewById(R.id.send_code);
        waitFor(() -> sendCode.getText().toString().endsWith("s 重新获取"));
        assertFalse(sendCode.isEnabled());

        EventBus.getDefault().register(this);
        type(R.id.login_pwd, smsCode(phone));
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> activity.isFinishing());
        EventBus.getDefault().unregister(this);

        assertEquals(phone, UserSession.getUserPhone());
        assertFalse(UserSession.getToken().isEmpty());
        assertEquals("登录成功", lastToast());
        assertEquals(1, logins);
    }

    @Test
    public void passwordLoginOfFixtureUser() throws Exception {
        activity.findViewById(R.id.switch_mode).performClick();
        assertEquals("密码登录", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        type(R.id.phone_number, "13800138000");
        type(R.id.login_pwd, "abc123");
        activity.findViewById(R.id.login).performClick();
        waitFor(UserSession::isLoggedIn);
        assertEquals("13800138000", UserSession.getUserPhone());
    }

    @Test
    public void wrongCodeIsRefusedWithServerMessage() throws Exception {
        String phone = AcctTestSupport.newPhone();
        type(R.id.phone_number, phone);
        activity.findViewById(R.id.send_code).performClick();
        waitFor(() -> !activity.findViewById(R.id.send_code).isEnabled());
        type(R.id.login_pwd, "000000".equals(smsCode(phone)) ? "111111" : "000000");
        activity.findViewById(R.id.login).performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(UserSession.isLoggedIn());
        assertTrue(activity.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void shortPhoneAndPasswordAreRejectedBeforeAnyRequest() {
        type(R.id.phone_number, "1380013800");
        activity.findViewById(R.id.send_code).performClick();
        assertEquals("无效的手机号", ((TextView) activity.findViewById(R.id.phone_hint)).getText().toString());

        activity.findViewById(R.id.switch_mode).performClick();
        type(R.id.phone_number, "13800138000");
        type(R.id.login_pwd, "12345");
        activity.findViewById(R.id.login).performClick();
        assertEquals("无效的密码", ((TextView) activity.findViewById(R.id.pwd_hint)).getText().toString());
        assertFalse(UserSession.isLoggedIn());
    }
}
