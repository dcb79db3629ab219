package app.search;

import app.http.ApiCallback;
import d.d.a.s.model.SearchResponse;

import com.mellaren.kechuangban.search.SearchListActivity;

/**
 * Passes search responses to SearchListActivity and updates its refresh layout when a request
 * ends.
 */
public class SearchResultCallback extends ApiCallback<SearchResponse> {
    public final SearchListActivity activity;

    public SearchResultCallback(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchResponse response) {
        activity.dealSearchResult(response);
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onRequestFinished(boolean requestSuccess) {
        // If the refresh layout is null, nothing is updated.
        if (activity.refreshLayout == null) {
            return;
        }
        // During a load-more the layout keeps refreshing; otherwise its content is shown.
        if (activity.loadingMore) {
            activity.refreshLayout.finishLoadMore();
        } else {
            activity.refreshLayout.showContent();
        }
    }
}
