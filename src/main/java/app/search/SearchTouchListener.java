package app.search;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mellaren.kechuangban.search.SearchListActivity;

public class SearchTouchListener implements View.OnTouchListener {
    public final SearchListActivity activity;

    public SearchTouchListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.d("SearchListActivity", "etSearch setOnTouchListener ");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.etSearch.setCursorVisible(true);// 再次点击显示光标
        }
        // Returns false so the edit text still handles the touch itself, for example focusing it
        // and placing the cursor.
        return false;
    }
}
