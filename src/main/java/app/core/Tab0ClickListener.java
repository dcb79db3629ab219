/*
 * Handles clicks on the first tab. If another tab is showing, it switches to tab 0. Then, only
 * when the red-dot view is visible and a fragment tagged with the first tab title exists, it posts
 * a sticky IndexHolder(0), which a subscriber registering later still receives. If tab 0 is
 * already current, it posts a plain IndexHolder(0), which only current subscribers see.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

import android.view.View;

import app.article.util.IndexHolder;

import com.mellaren.kechuangban.MainActivity;

public class Tab0ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public Tab0ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getTabHost(activity).getCurrentTab() != 0) {
            MainActivity.getTabHost(activity).setCurrentTab(0);

            if (MainActivity.getRedDotView(activity).getVisibility() == View.VISIBLE) {
                if (activity.getSupportFragmentManager().findFragmentByTag(MainActivity.getTabTitles(activity)[0]) != null) {
                    EventBus.getDefault().postSticky(new IndexHolder(0));
                }
            }
        } else {
            EventBus.getDefault().post(new IndexHolder(0));
        }
    }
}
