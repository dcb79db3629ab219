/*
 * On a pull-down, this turns load-more back on and then reloads the newest page with refresh type
 * "0", so a list that reached its end can page again.
 */
package app.rolling.detail;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class PullDownListener implements RefreshLoadingLayout.OnRefreshListener {

    public final RollDetailFragment fragment;

    public PullDownListener(RollDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        RollDetailFragment.getRefreshLayout(fragment).setEnableLoadMore(true);
        fragment.loadPage("0");
    }
}
