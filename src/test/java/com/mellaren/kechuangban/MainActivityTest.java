package com.mellaren.kechuangban;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import app.information.StubWait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        // The poll cursor is older than every telegram of the stub, so it reports new ones.
        RuntimeEnvironment.getApplication().getSharedPreferences("NoticeHandler", 0).edit().putLong("time", 1).commit();
        final MainActivity main = open(1);
        waitFor(() -> MainActivity.getRedDotView(main).getVisibility() == View.VISIBLE);

        MainActivity.getTabHost(main).getTabWidget().getChildTabViewAt(0).performClick();
        assertEquals(0, MainActivity.getTabHost(main).getCurrentTab());
        waitFor(() -> MainActivity.getRedDotView(main).getVisibility() == View.GONE);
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
