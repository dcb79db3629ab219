/*
 * Handles the first news page: a non-empty page hides the empty view, enables load-more and
 * replaces the list contents, while a null or empty page, or a failed request, shows the empty
 * view.
 */
package app.stock.detail;

import android.util.Log;
import android.view.View;

import app.http.ApiCallback;
import stock.model.NewsResponse;

/**
 * Announcement list callback for Api
 */
public class AnnouncementListCallback extends ApiCallback<NewsResponse> {

    public final AnnouncementFragment fragment;

    public AnnouncementListCallback(AnnouncementFragment announcementFragment) {
        fragment = announcementFragment;
    }

    @Override
    public void onSuccess(NewsResponse data) {
        super.onSuccess(data);
        if (data != null && data.newsList != null && data.newsList.size() != 0) {
            AnnouncementFragment.getEmptyView(fragment).setVisibility(View.GONE);
            // allow load more
            AnnouncementFragment.getRefreshLayout(fragment).setEnableLoadMore(true);
            if (AnnouncementFragment.getItems(fragment) != null) {
                // Clearing and refilling keeps the list object the adapter holds, so
                // notifyDataChanged sees the new items.
                AnnouncementFragment.getItems(fragment).clear();
                AnnouncementFragment.getItems(fragment).addAll(data.newsList);
                AnnouncementFragment.getAdapter(fragment).notifyDataChanged();
            }
        } else {
            Log.i("Announcement", "onSuccess: ");
            AnnouncementFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRequestFinished(boolean success) {
        super.onRequestFinished(success);
        if (!success) {
            AnnouncementFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }
        // Cleared whatever the outcome of the request.
        AnnouncementFragment.setLoading(fragment,false);
    }
}
