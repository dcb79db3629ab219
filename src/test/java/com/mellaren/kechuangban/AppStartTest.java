package com.mellaren.kechuangban;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launcher -> (permissions answered) -> 1 s -> main screen with its five tabs, on the tab the
 * launch screen asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AppStartTest {

    @Test
    public void launcherOpensMainScreenOnInformationTab() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(launch.isFinishing());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabWidget tabs = MainActivity.getTabHost(main).getTabWidget();
        String[] expected = {"电报", "资讯", "公司", "行情", "人物"};
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = 0; i < expected.length; i++) {
            TextView title = tabs.getChildTabViewAt(i).findViewById(R.id.tab_item_text);
            assertEquals(expected[i], title.getText().toString());
        }
        assertEquals(1, MainActivity.getTabHost(main).getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("资讯").isAdded());
    }
}
