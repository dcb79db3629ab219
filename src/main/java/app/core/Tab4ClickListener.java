/*
 * Handles clicks on tab 4. It switches the TabHost only when another tab is current, then always
 * posts a non-sticky IndexHolder(4) on the default EventBus, so tapping the already selected tab
 * still sends the event.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

import android.view.View;

import app.article.util.IndexHolder;

import com.mellaren.kechuangban.MainActivity;

public class Tab4ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public Tab4ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getTabHost(activity).getCurrentTab() != 4) {
            MainActivity.getTabHost(activity).setCurrentTab(4);
        }
        EventBus.getDefault().post(new IndexHolder(4));
    }
}
