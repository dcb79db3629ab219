package app.search;

import android.view.View;

import com.mellaren.kechuangban.search.SearchListActivity;

public class ClearTextClickListener implements View.OnClickListener {

    public final SearchListActivity activity;

    public ClearTextClickListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires SearchTextWatcher, which hides the history and shows the loading
        // state.
        activity.etSearch.setText("");
    }
}
