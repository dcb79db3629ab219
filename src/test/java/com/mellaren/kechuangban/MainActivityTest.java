package com.mellaren.kechuangban;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mellaren.kechuangban.account.UserCenterActivity;
import com.mellaren.kechuangban.search.SearchListActivity;
import com.mellaren.kechuangban.widgets.MainTopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import app.information.StubWait;
import notice.NoticePoller;
import notice.PollTask;
import notice.ReminderCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MainActivityTest {

    static MainActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Lets the main looper run until the condition holds (answers come from the stub server). */
    static void waitFor(Callable<Boolean> condition) {
        StubWait.until(20000, condition);
    }

    @Test
    public void redDotShowsNewTelegramsUntilTheListIsRefreshed() throws Exception {
        // The poll cursor is older than every telegram of the stub, so it reports new ones. The
        // poller is a singleton: a main screen of an earlier test may have left it running.
        NoticePoller.getInstance().stop();
        NoticePoller.getPrefs(NoticePoller.getInstance()).putLong("time", 1);
        final MainActivity main = open(1);
        waitFor(() -> MainActivity.getRedDotView(main).getVisibility() == View.VISIBLE);

        MainActivity.getTabHost(main).getTabWidget().getChildTabViewAt(0).performClick();
        assertEquals(0, MainActivity.getTabHost(main).getCurrentTab());
        waitFor(() -> MainActivity.getRedDotView(main).getVisibility() == View.GONE);
    }

    @Test
    public void aRedDotAnswerThatArrivesAfterAStopAndStartLeavesOnePollLoop() {
        NoticePoller poller = NoticePoller.getInstance();
        poller.stop();
        Runnable pollTask = poller.pollTask;
        final int[] polls = {0};
        poller.pollTask = () -> polls[0]++;
        try {
            // The answer to a request sent before the stop comes back after the new start.
            ReminderCallback lateAnswer = new ReminderCallback(new PollTask(poller));
            poller.start();
            lateAnswer.onRequestFinished(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            assertEquals(1, polls[0]);
        } finally {
            poller.stop();
            poller.pollTask = pollTask;
        }
    }

    /** The top bar shown on the main screen's current tab. */
    static MainTopView shownTopBar(View view) {
        if (view instanceof MainTopView && view.isShown()) return (MainTopView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MainTopView bar = shownTopBar(((ViewGroup) view).getChildAt(i));
            if (bar != null) return bar;
        }
        return null;
    }

    @Test
    public void eachTabsTopBarOpensSearchAndTheUserCentre() throws Exception {
        final MainActivity main = open(1);
        for (int tab = 1; tab < 5; tab++) {
            MainActivity.getTabHost(main).setCurrentTab(tab);
            waitFor(() -> shownTopBar(main.getWindow().getDecorView()) != null);
            assertEquals(tab, MainTopView.getType(shownTopBar(main.getWindow().getDecorView())));
        }
        MainTopView bar = shownTopBar(main.getWindow().getDecorView());
        bar.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), search.getComponent().getClassName());
        bar.findViewById(R.id.iv_avatar).performClick();
        assertEquals(UserCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsClosesTheApp() {
        MainActivity main = open(-1);
        main.onBackPressed();
        assertEquals("再按一次退出!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
