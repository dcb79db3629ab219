package app.search;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.search2.SearchHistory;
import app.util.StringUtils;
import app.util.ViewUtils;

import com.mellaren.kechuangban.search.SearchListActivity;

public class SearchHandler extends Handler {
    public final SearchListActivity activity;

    public SearchHandler(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 1001 shows the keyboard for the search box, if the box exists.
            case 1001:
                if (activity.etSearch != null) {
                    ViewUtils.showKeyboard(activity, activity.etSearch);
                }
                break;
            // 1002 is the delayed search sent by SearchTextWatcher; msg.obj must be non-null.
            case 1002:
                String msgStr = msg.obj.toString();
                Log.d("SearchListActivity", "handler msg.obj.toString=" + msgStr + ",keyWord=" + activity.keyword + ",etSearch.getText().toString=" + activity.etSearch.getText().toString());
                // Searches only if the box text still equals the text sent with the message. A
                // message made stale by further typing is therefore dropped.
                if (StringUtils.isNotBlank(msgStr) && msgStr.equals(activity.etSearch.getText().toString().replace(" ", ""))) {
                    activity.keyword = activity.etSearch.getText().toString();
                    SearchHistory.saveInput(activity.keyword);
                    activity.requestData();
                }
                break;
            default:
                break;
        }
    }
}
