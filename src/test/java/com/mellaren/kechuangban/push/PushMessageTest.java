package com.mellaren.kechuangban.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.account.UserCenterActivity;
import com.mellaren.kechuangban.rolling.RollDetailActivity;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.core.badge.BadgeManager;
import app.config.AppConstants;
import d.d.a.activity.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    static final String SCHEMA = "{\"schema\":\"chinastarmarket://telegram_detail?detail_id=9001\"";
    final Application app = RuntimeEnvironment.getApplication();

    Intent deliver(Intent broadcast) {
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    PushDialog dialogWhileShown() {
        Robolectric.buildActivity(UserCenterActivity.class).setup();
        Intent dialog = deliver(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.ALERT", "快讯正文")
                .putExtra("cn.jpush.android.EXTRA", SCHEMA + ",\"title\":\"快讯\"}"));
        assertEquals(PushDialog.class.getName(), dialog.getComponent().getClassName());
        return Robolectric.buildActivity(PushDialog.class, dialog).setup().get();
    }

    static void assertTelegramOpened(Intent intent, boolean fromNotification) {
        assertEquals(RollDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9001", intent.getStringExtra("article_id"));
        assertEquals(fromNotification, intent.getBooleanExtra(AppConstants.notificationKey, !fromNotification));
    }

    @Test
    public void arrivalWhileShownOpensDialogWhoseOpenRoutes() {
        PushDialog dialog = dialogWhileShown();
        assertEquals("电报", dialog.tagView.getText().toString());
        assertEquals(View.VISIBLE, dialog.tagView.getVisibility());
        assertEquals("快讯正文", dialog.message.getText().toString());
        dialog.findViewById(R.id.open).performClick();
        assertTelegramOpened(shadowOf(dialog).getNextStartedActivity(), false);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void closeOnlyCloses() {
        PushDialog dialog = dialogWhileShown();
        dialog.findViewById(R.id.close).performClick();
        assertTrue(dialog.isFinishing());
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }

    @Test
    public void arrivalInBackgroundBumpsTheBadge() {
        ActivityStack.setCurrentActivity(null); // no screen resumed: the app is in the background
        int before = BadgeManager.getInstance(app).prefs.getPrefs().getInt("count", 0);
        assertNull(deliver(new Intent("com.huawei.android.push.intent.RECEIVE")
                .putExtra("msg_data", "{\"content\":\"x\",\"title\":{\"schema\":\"\",\"title\":\"t\"}}".getBytes())));
        assertEquals(before + 1, BadgeManager.getInstance(app).prefs.getPrefs().getInt("count", 0));
    }

    @Test
    public void tappedNotificationsRouteFromTheNotification() throws Exception {
        assertTelegramOpened(deliver(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", SCHEMA + "}")), true);
        assertTelegramOpened(deliver(new Intent("com.huawei.intent.action.PUSH").putExtra("event_type", "NOTIFICATION_OPENED")
                .putExtra("pushMsg", "[" + SCHEMA + "}]")), true);
        MiPushMessage message = new MiPushMessage();
        message.setContent(SCHEMA + "}");
        assertTelegramOpened(deliver(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.KEY_MESSAGE, message).putExtra(PushMessageReceiver.KEY_TYPE, "clicked")), true);
        // HMS opens the blank screen with the message in its intent URI
        Intent blank = Intent.parseUri("intent://push/detail?push=({\"schema\":\"chinastarmarket://subject?subjectid=1\"})"
                + "#Intent;scheme=kcbpush;component=" + app.getPackageName() + "/.push.HuaWeiPushBlankActivity;end", 0);
        HuaWeiPushBlankActivity activity = Robolectric.buildActivity(HuaWeiPushBlankActivity.class, blank).setup().get();
        Intent subject = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("1", subject.getStringExtra("subject_id"));
        assertTrue(subject.getBooleanExtra(AppConstants.notificationKey, false) && activity.isFinishing());
    }
}
