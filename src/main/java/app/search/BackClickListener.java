package app.search;

import android.view.View;

import com.mellaren.kechuangban.search.SearchListActivity;

public class BackClickListener implements View.OnClickListener {

    public final SearchListActivity activity;

    public BackClickListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the search screen through the activity's own transition.
        activity.finishWithTransition(activity);
    }
}
