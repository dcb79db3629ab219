package com.mellaren.kechuangban.account;

import static com.mellaren.kechuangban.account.AcctTestSupport.lastToast;
import static com.mellaren.kechuangban.account.AcctTestSupport.smsCode;
import static com.mellaren.kechuangban.account.AcctTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mellaren.kechuangban.MainActivity;
import com.mellaren.kechuangban.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.callback.UserSession;

@RunWith(RobolectricTestRunner.class)
public class UserFlowActivityTest {

    @After
    public void tearDown() {
        UserSession.clearSession();
    }

    static UserFlowActivity start(int from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFlowActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(UserFlowActivity.class, intent).setup().get();
    }

    /** Fills phone (and password), asks for the code, types the logged code and submits. */
    static void submit(UserFlowActivity activity, String phone, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.phone_input)).setText(phone);
        ((EditText) activity.findViewById(R.id.password_input)).setText(password);
        activity.findViewById(R.id.send_code_btn).performClick();
        waitFor(() -> activity.ticket != null);
        ((EditText) activity.findViewById(R.id.code_input)).setText(smsCode(phone));
        activity.findViewById(R.id.submit_btn).performClick();
    }

    @Test
    public void registerThenAutoLogin() throws Exception {
        UserFlowActivity activity = start(UserFlowActivity.SCENE_REGISTER);
        assertEquals("新用户注册", ((TextView) activity.findViewById(R.id.flow_title)).getText().toString());
        String phone = AcctTestSupport.newPhone();
        submit(activity, phone, "pass1234");
        waitFor(activity::isFinishing);
        assertEquals(phone, UserSession.getUserPhone());
    }

    @Test
    public void resetPasswordClearsSessionAndOpensMain() throws Exception {
        String phone = AcctTestSupport.loginNewUser();
        UserFlowActivity activity = start(UserFlowActivity.SCENE_CHANGE_PASSWORD);
        submit(activity, phone, "newpass1");
        waitFor(() -> "修改密码成功".equals(lastToast()));
        assertFalse(UserSession.isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordOutsideSixToFifteenIsRejected() {
        UserFlowActivity activity = start(UserFlowActivity.SCENE_REGISTER);
        ((EditText) activity.findViewById(R.id.phone_input)).setText("13700000000");
        ((EditText) activity.findViewById(R.id.password_input)).setText("1234567890123456");
        ((EditText) activity.findViewById(R.id.code_input)).setText("123456");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("无效的密码", ((TextView) activity.findViewById(R.id.password_error_view)).getText().toString());
    }
}
