/*
 * Forwards a pull-to-refresh gesture to NewsListFragment.loadLatestItems, which fetches the first
 * page again.
 */
package app.information;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class RefreshListener implements RefreshLoadingLayout.OnRefreshListener {

    public final NewsListFragment owner;

    public RefreshListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadLatestItems();
    }
}
