/*
 * Forwards the layout's load-more gesture to the fragment, which then requests the next page from
 * its current cursor.
 */
package figure.ui;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

/**
 * 加载更多监听
 */

public class FigureLoadMoreListener implements RefreshLoadingLayout.OnLoadMoreListener {
    public final FigureFragment fragment;

    public FigureLoadMoreListener(FigureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        FigureFragment.loadMore(fragment);
    }
}
