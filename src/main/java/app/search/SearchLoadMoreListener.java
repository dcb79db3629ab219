package app.search;

import com.mellaren.kechuangban.search.SearchListActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class SearchLoadMoreListener implements RefreshLoadingLayout.OnLoadMoreListener {
    public final SearchListActivity activity;

    public SearchLoadMoreListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Advances the page and marks a load-more, so the result callback keeps the layout
        // refreshing.
        activity.pageNum++;
        activity.loadingMore = true;
        activity.requestData();
    }
}
