/*
 * Asks the fragment for the next older page, with refresh type "1", each time the refresh layout
 * reports a load-more gesture.
 */
package app.rolling.detail;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class LoadMoreListener implements RefreshLoadingLayout.OnLoadMoreListener {

    public final RollDetailFragment fragment;

    public LoadMoreListener(RollDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadPage("1");
    }
}
