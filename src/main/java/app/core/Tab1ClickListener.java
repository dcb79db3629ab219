/*
 * Handles clicks on tab 1. It switches the TabHost only when another tab is current, then always
 * posts a non-sticky IndexHolder(1) on the default EventBus, so tapping the already selected tab
 * still sends the event.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

import android.view.View;

import app.article.util.IndexHolder;

import com.mellaren.kechuangban.MainActivity;

public class Tab1ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public Tab1ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getTabHost(activity).getCurrentTab() != 1) {
            MainActivity.getTabHost(activity).setCurrentTab(1);
        }
        EventBus.getDefault().post(new IndexHolder(1));
    }
}
