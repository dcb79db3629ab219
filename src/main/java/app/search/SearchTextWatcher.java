package app.search;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import app.search2.SearchHistory;
import app.util.StringUtils;

import com.mellaren.kechuangban.search.SearchListActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchListActivity activity;

    public SearchTextWatcher(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every space is removed, so " a b " becomes the keyword "ab".
        String realContent = s.toString().replaceAll(" ", "");
        activity.keyword = realContent;
        // Any edit clears the load-more state.
        activity.loadingMore = false;
        Log.d("SearchListActivity", "afterTextChanged realContent=" + realContent);
        if (StringUtils.isNotBlank(realContent)) {
            // 显示历史记录
            activity.searchHistoryLayout.setVisibility(View.VISIBLE);
            Message msg = Message.obtain();
            msg.what = 1002;
            msg.obj = activity.keyword;
            // the handler searches only if the text is still the same after the delay
            activity.handler.sendMessageDelayed(msg, 500L);
        } else {
            // 不显示历史记录
            activity.searchHistoryLayout.setVisibility(View.GONE);
            // Blank text shows the loading state and passes the blank keyword to
            // SearchHistory.saveInput.
            activity.showLoadingItem();
            SearchHistory.saveInput(activity.keyword);
        }
    }
}
