/*
 * Appends one more page of news to CompanyListFragment's list, or ends paging when the page comes
 * back empty.
 */
package app.company.ui;

import app.company.model.NewsItem;
import app.http.ApiCallback;

import java.util.List;

public class MoreDataCallback extends ApiCallback<List<NewsItem>> {

    public final CompanyListFragment fragment;

    public MoreDataCallback(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<NewsItem> data) {
        // A non-empty page moves the offset to its last item's publish time. An empty page adds
        // the end text 抄底成功, which PlaceholderHolder renders, and turns load-more off.
        if (data.size() > 0) {
            CompanyListFragment.setPageOffset(fragment, data.get(data.size() - 1).publishTime);
            CompanyListFragment.getItems(fragment).addAll(data);
            CompanyListFragment.getRefreshLayout(fragment).finishLoadMore();
        } else {
            CompanyListFragment.getItems(fragment).add("抄底成功");
            CompanyListFragment.getRefreshLayout(fragment).setEnableLoadMore(false);
            CompanyListFragment.getRefreshLayout(fragment).finishLoadMoreWithNoMoreData();
        }
        CompanyListFragment.getAdapter(fragment).setItems(CompanyListFragment.getItems(fragment));
    }
}
