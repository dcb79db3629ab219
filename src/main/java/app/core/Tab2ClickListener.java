/*
 * Handles clicks on tab 2. It switches the TabHost only when another tab is current, then always
 * posts a non-sticky IndexHolder(2) on the default EventBus, so tapping the already selected tab
 * still sends the event.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

import android.view.View;

import app.article.util.IndexHolder;

import com.mellaren.kechuangban.MainActivity;

public class Tab2ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public Tab2ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getTabHost(activity).getCurrentTab() != 2) {
            MainActivity.getTabHost(activity).setCurrentTab(2);
        }
        EventBus.getDefault().post(new IndexHolder(2));
    }
}
