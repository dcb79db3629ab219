package app.search;

import android.view.View;

import com.mellaren.kechuangban.search.SearchListActivity;

import app.util.KeyboardUtils;

import d.d.a.s.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class CloseSearchClickListener implements View.OnClickListener {

    public final SearchListActivity activity;

    public CloseSearchClickListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before finishing, while the search box is still attached.
        KeyboardUtils.hideKeyboard(activity.context, activity.etSearch);
        // A RefreshEvent is posted before the activity closes.
        EventBus.getDefault().post(new RefreshEvent());
        activity.finish();
    }
}
