package com.mellaren.kechuangban.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.mellaren.kechuangban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.callback.UserSession;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    @Test
    public void loggedOutShowsPromptAndGatesSettings() {
        UserSession.clearSession();
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals("注册 / 登录", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        activity.findViewById(R.id.setting_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsNameAndOpensProfile() {
        UserSession.setUserId("7");
        UserSession.setUsername("科创用户");
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals("科创用户", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        activity.findViewById(R.id.user_layout).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        UserSession.clearSession();
    }
}
