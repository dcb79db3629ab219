/*
 * Forwards the layout's load-more event to CompanyListFragment, which then requests the next page
 * of items.
 */
package app.company.ui;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class LoadMoreListener implements RefreshLoadingLayout.OnLoadMoreListener {

    public final CompanyListFragment fragment;

    public LoadMoreListener(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        CompanyListFragment.runRequestNextPage(fragment);
    }

}
