/*
 * Appends each load-more page to the shared list and, when the request fails, moves offset back by
 * OFFSET so the next pull asks for the same page again.
 */
package app.stock.detail;

import app.http.ApiCallback;
import stock.model.NewsResponse;

/**
 * Announcement more callback for Api
 */
public class AnnouncementMoreCallback extends ApiCallback<NewsResponse> {

    public final AnnouncementFragment fragment;

    public AnnouncementMoreCallback(AnnouncementFragment announcementFragment) {
        fragment = announcementFragment;
    }

    @Override
    public void onSuccess(NewsResponse data) {
        super.onSuccess(data);
        //加载更多
        if (data != null && data.newsList != null && data.newsList.size() != 0) {
            // An empty or null page adds nothing and leaves offset advanced.
            AnnouncementFragment.getItems(fragment).addAll(data.newsList);
            AnnouncementFragment.getAdapter(fragment).notifyDataChanged();
        }

    }

    @Override
    public void onRequestFinished(boolean success) {
        super.onRequestFinished(success);
        if (!success) {
            AnnouncementFragment.setOffset(fragment,AnnouncementFragment.getOffset(fragment) - AnnouncementFragment.OFFSET);
        }
        AnnouncementFragment.setLoading(fragment,false);
    }
}
