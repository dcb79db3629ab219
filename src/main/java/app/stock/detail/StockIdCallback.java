/*
 * Continues the announcement load after the stock lookup: a non-blank result is handed to
 * requestAnnouncements, while a blank result or a failed request shows the empty view.
 */
package app.stock.detail;

import android.util.Log;
import android.view.View;

import app.http.ApiCallback;
import app.util.StringUtils;

/**
 * Stock id callback for Api
 */
public class StockIdCallback extends ApiCallback<String> {

    public final AnnouncementFragment fragment;

    public StockIdCallback(AnnouncementFragment announcementFragment) {
        fragment = announcementFragment;
    }

    @Override
    public void onSuccess(String s) {
        Log.i("Announcement", "getStockId onSuccess: " + s);
        Log.i("Announcement", "getStockId ");
        if (StringUtils.isNotBlank(s)) {
            // The returned string becomes the fragment's symbol for the first page and every
            // load-more.
            AnnouncementFragment.requestAnnouncements(fragment, s);
        } else {
            AnnouncementFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestFinished(boolean success) {
        super.onRequestFinished(success);
        if (!success) {
            AnnouncementFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }
    }
}
