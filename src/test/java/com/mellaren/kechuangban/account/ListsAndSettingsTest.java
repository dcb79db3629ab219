package com.mellaren.kechuangban.account;

import static com.mellaren.kechuangban.account.AcctTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mellaren.kechuangban.MainActivity;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.information.AllSubjectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.callback.UserSession;
import app.http.ApiCallback;
import app.model.ArticleInfo;
import app.model.UserInfo;
import app.subject.model.ArticleSummary;
import app.user.api.UserApi;

@RunWith(RobolectricTestRunner.class)
public class ListsAndSettingsTest {

    @After
    public void tearDown() {
        UserSession.clearSession();
    }

    /** Signs 13900139000 in on the stub server, as another device would: the app keeps no session. */
    static UserInfo signInFixtureUser() throws Exception {
        final UserInfo[] user = {null};
        UserApi.loginByPassword("13900139000", "pass1234", new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                user[0] = data;
            }
        });
        waitFor(() -> user[0] != null);
        return user[0];
    }

    /** 13900139000 of the stub's data has favourites and follows subjects 1 and 3. */
    static void loginFixtureUser() throws Exception {
        UserSession.saveUserInfo(signInFixtureUser());
    }

    @Test
    public void favouritesListThenEndMarker() throws Exception {
        loginFixtureUser();
        UserFavActivity activity = Robolectric.buildActivity(UserFavActivity.class).setup().get();
        waitFor(() -> activity.dataList.size() >= 2);
        assertTrue(activity.dataList.get(0) instanceof ArticleInfo);
        int size = activity.dataList.size();
        UserFavActivity.loadDataFor(activity, "1");
        waitFor(() -> activity.dataList.size() > size);
        assertEquals("抄底成功", activity.dataList.get(activity.dataList.size() - 1));
    }

    @Test
    public void followedSubjectsList() throws Exception {
        loginFixtureUser();
        UserConcernActivity activity = Robolectric.buildActivity(UserConcernActivity.class).setup().get();
        waitFor(() -> !activity.dataList.isEmpty());
        assertTrue(activity.dataList.get(0) instanceof ArticleSummary);
    }

    @Test
    public void emptyFollowsOpenAllSubjects() throws Exception {
        AcctTestSupport.loginNewUser();
        UserConcernActivity activity = Robolectric.buildActivity(UserConcernActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.search_none_text).isShown());
        ((android.view.View) activity.findViewById(R.id.search_none_text).getParent()).performClick();
        assertEquals(AllSubjectActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void settingsPushSwitchMaskedPhoneAndLogout() throws Exception {
        String phone = AcctTestSupport.loginNewUser();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) activity.findViewById(R.id.phone_text)).getText().toString());
        assertTrue(activity.findViewById(R.id.push_switch).isSelected());
        activity.findViewById(R.id.push_switch).performClick();
        waitFor(() -> !activity.findViewById(R.id.push_switch).isSelected());
        assertFalse(activity.pushPrefs.getBoolean("open_push_key", true));

        activity.findViewById(R.id.exit_app_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout).performClick();
        waitFor(activity::isFinishing);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void signInElsewhereOpensTheOfflineDialogWhoseButtonsDoWhatTheySay() throws Exception {
        loginFixtureUser();
        signInFixtureUser();
        // The locked session's next call answers 10016, which opens the dialog over the top screen.
        UserFavActivity favs = Robolectric.buildActivity(UserFavActivity.class).setup().get();
        waitFor(() -> shadowOf(favs).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(favs).getNextStartedActivity();
        assertEquals(OfflineDialogActivity.class.getName(), dialog.getComponent().getClassName());

        OfflineDialogActivity relogin = Robolectric.buildActivity(OfflineDialogActivity.class, dialog).setup().get();
        relogin.findViewById(R.id.btn_relogin).performClick();
        waitFor(relogin::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(relogin).getNextStartedActivity().getComponent().getClassName());
        UserFavActivity again = Robolectric.buildActivity(UserFavActivity.class).setup().get();
        waitFor(() -> again.dataList.size() >= 2);

        signInFixtureUser();
        OfflineDialogActivity logout = Robolectric.buildActivity(OfflineDialogActivity.class).setup().get();
        logout.findViewById(R.id.btn_logout).performClick();
        waitFor(logout::isFinishing);
        assertFalse(UserSession.isLoggedIn());
    }
}
