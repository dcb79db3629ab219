/*
 * Connects the topic list's pull-up gesture to the topic fragment's paging request.
 */
package app.stock.detail;

import android.util.Log;

public class RefreshLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final TopicFragment fragment;

    public RefreshLoadMoreListener(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        Log.i("initView", "onLoadMore: ");
        fragment.loadMore();
        // The load-more indicator is closed after a 500 ms delay, without waiting for the page
        // request to answer.
        TopicFragment.getRefreshLayout(fragment).finishLoadMore(500);
    }

}
