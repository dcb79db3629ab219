/*
 * Runnable posted by onLazyLoad that scrolls the list to the top, re-enables pull-to-refresh and
 * calls loadData on the layout.
 */
package app.information;

public class ScrollToTopTask implements Runnable {

    public final NewsListFragment owner;

    public ScrollToTopTask(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.getRecyclerView().scrollToPosition(0);
        owner.refreshLayout.setEnableRefresh(true);
        owner.refreshLayout.loadData();
    }
}
