/*
 * Bridges the refresh library's load-more callback to the listener registered on a
 * RefreshLoadingLayout, checking connectivity before forwarding.
 */
package app.ui.widget;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.NetworkUtils;

public class LoadMoreListener implements OnLoadMoreListener {
    public final RefreshLoadingLayout layout;

    public LoadMoreListener(RefreshLoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Without a registered listener the event is dropped, and finishLoadMore is not called
        // either.
        if (RefreshLoadingLayout.getLoadMoreListener(this.layout) != null) {
            // When the network is unavailable, load-more is not forwarded and the layout ends it
            // at once.
            if (NetworkUtils.isNetworkAvailable(this.layout.getContext())) {
                RefreshLoadingLayout.getLoadMoreListener(this.layout).onLoadMore();
            } else {
                this.layout.finishLoadMore();
            }
        }
    }
}
