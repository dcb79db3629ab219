/*
 * Forwards the layout's pull-to-refresh gesture to the fragment, which reloads the list from
 * cursor 0.
 */
package figure.ui;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

/**
 * 刷新监听
 */

public class FigureRefreshListener implements RefreshLoadingLayout.OnRefreshListener {
    public final FigureFragment fragment;

    public FigureRefreshListener(FigureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FigureFragment.refreshData(fragment);
    }
}
