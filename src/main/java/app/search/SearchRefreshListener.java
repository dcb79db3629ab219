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
        SearchListActivity.setPage(activity, 0);
        SearchListActivity.setLoading(activity, false);
        // Load-more is turned on only for search types other than all and stock.
        if (!SearchListActivity.getSearchType(activity).equals("all") && !SearchListActivity.getSearchType(activity).equals("stock")) {
            // 开启加载更多
            SearchListActivity.getRefreshLayout(activity).setEnableLoadMore(true);
        }
        SearchListActivity.requestDataFor(activity);
    }
}
