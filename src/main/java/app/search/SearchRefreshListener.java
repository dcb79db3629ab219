package app.search;

import com.mellaren.kechuangban.search.SearchListActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class SearchRefreshListener implements RefreshLoadingLayout.OnRefreshListener {
    public final SearchListActivity activity;

    public SearchRefreshListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 0 and clears the load-more flag before requesting.
        activity.pageNum = 0;
        activity.loadingMore = false;
        // Load-more is turned on only for search types other than all and stock.
        if (!activity.searchType.equals("all") && !activity.searchType.equals("stock")) {
            // 开启加载更多
            activity.refreshLayout.setEnableLoadMore(true);
        }
        activity.requestData();
    }
}
