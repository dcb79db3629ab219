/*
 * Applies the parent's pull-to-refresh flag to one page's layout; it is registered in createView
 * after initViews, so refreshLayout exists when the first value arrives.
 */
package app.information;

public class TabRefreshListener implements InformationFragment.RefreshStateListener {

    public final NewsListFragment owner;

    public TabRefreshListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshStateChanged(boolean enable) {
        owner.refreshLayout.setEnableRefresh(enable);
    }
}
