/*
 * Forwards the layout's load-more callback to NewsListFragment.loadMoreItems, which pages on from
 * the current oldestId.
 */
package app.information;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class LoadMoreListener implements RefreshLoadingLayout.OnLoadMoreListener {

    public final NewsListFragment owner;

    public LoadMoreListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.loadMoreItems();
    }
}
