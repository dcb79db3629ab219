/*
 * Connects the refresh layout's load-more gesture to AnnouncementFragment.loadMore.
 */
package app.stock.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Loads more announcements when the list asks for more
 */
public class AnnouncementRefreshListener implements OnLoadMoreListener {
    public final AnnouncementFragment fragment;

    public AnnouncementRefreshListener(AnnouncementFragment announcementFragment) {
        fragment = announcementFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.loadMore();
        // Ends the load-more state after a fixed 500 ms delay instead of waiting for the request
        // to return.
        AnnouncementFragment.getRefreshLayout(fragment).finishLoadMore(500);
    }
}
