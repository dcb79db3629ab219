/*
 * Handles one page of depth items returned for a load-more request. A page with items is appended
 * and moves the cursor forward. An empty page marks the end of the list instead.
 */
package figure.ui;

import app.information.model.DepthItem;
import app.http.ApiCallback;

import java.util.List;

/**
 * 加载更多回调
 */

public class FigureLoadMoreCallback extends ApiCallback<List<DepthItem>> {
    public final FigureFragment fragment;

    public FigureLoadMoreCallback(FigureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<DepthItem> depthItemList) {
        if (depthItemList.size() > 0) {
            // The cursor becomes the createTime of the page's last item. For example, a page with
            // createTimes 500, 480 and 470 leaves the cursor at 470 for the next requestMore.
            FigureFragment.setCursor(fragment, depthItemList.get(depthItemList.size() - 1).createTime);
            FigureFragment.getItems(fragment).addAll(depthItemList);
            FigureFragment.getRefreshLayout(fragment).finishLoadMore();
        } else {
            // 抄底了～～～
            FigureFragment.getItems(fragment).add("抄底成功");
            // Load-more stays off until requestRefresh turns it back on.
            FigureFragment.getRefreshLayout(fragment).setEnableLoadMore(false);
            FigureFragment.getRefreshLayout(fragment).finishLoadMoreWithNoMoreData();
        }
        // Both branches end by handing the whole items list to the adapter.
        FigureFragment.getAdapter(fragment).setItems(FigureFragment.getItems(fragment));
    }
}
