package app.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mellaren.kechuangban.search.SearchListActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchListActivity activity;

    public SearchEditorActionListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action triggers a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.handleSearch();
        }
        // Returning false lets the default handling of the action run as well.
        return false;
    }
}
