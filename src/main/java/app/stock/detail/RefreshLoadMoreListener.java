package app.stock.detail;

import android.util.Log;

/**
 * Load-more handler for TopicFragment's refresh layout.
 */
public class RefreshLoadMoreListener implements d.h.a.a.g.b_2 {

    public final TopicFragment fragment;

    public RefreshLoadMoreListener(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.h.a.a.a.j_2 refreshLayout) {
        Log.i("initView", "onLoadMore: ");
        // This only starts the request. The call on the refresh layout runs right away, without
        // waiting for the response.
        fragment.loadMore();
        TopicFragment.getRefreshLayout(fragment).a(500);
    }

}
