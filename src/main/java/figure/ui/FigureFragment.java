/*
 * Shows a pull-to-refresh list of figure articles that can also load more on demand. createView
 * builds the RefreshLoadingLayout, attaches the refresh and load-more listeners and a
 * FigureListAdapter, then starts a refresh. A refresh calls getHomeAssembled with cursor 0, and
 * FigureRefreshCallback rebuilds items from the response. Load-more calls getDepthList with the
 * stored cursor, and FigureLoadMoreCallback appends to the same items list. Both callbacks reach
 * the fragment's fields through the static accessors, and a tab-click event with index 4 scrolls
 * to the top and calls loadData again.
 */
package figure.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.stats.LazyFragment;
import app.adapter.BaseMultiTypeAdapter;
import app.rolling.detail.RollApi;
import app.article.util.IndexHolder;
import app.util.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 人物
 */

public class FigureFragment extends LazyFragment {
    public RefreshLoadingLayout refreshLayout;
    public long cursor;
    public List<Object> items;
    public BaseMultiTypeAdapter<Object> adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_figure_main, container, false);
        refreshLayout = (RefreshLoadingLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // 上来自动下拉
        refreshLayout.loadData();

        // items has to exist before requestRefresh runs, because both callbacks clear it or append
        // to it and then hand it to the adapter.
        items = new ArrayList<>();

        initListeners();

        initAdapter();

        requestRefresh();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 监听tab点击事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Counterpart of the EventBus call in onViewCreated, made before super.onDestroyView().
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page view is recorded only when getUserVisibleHint is true. A resume while the page
        // is not marked visible is not counted.
        if (getUserVisibleHint()) {
            AnalyticsUtils.trackPageView(getActivity(), "figure", "人物");
        }
    }

    public final void initAdapter() {
        adapter = new FigureListAdapter(this);
        refreshLayout.setAdapter(adapter);
    }

    public final void initListeners() {
        refreshLayout.setOnRefreshListener(new FigureRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new FigureLoadMoreListener(this));
    }

    public final void requestMore() {
        // cursor is the createTime of the last depth item received so far. Each page therefore
        // continues from the end of the previous one.
        RollApi.getDepthList("1114", cursor, new FigureLoadMoreCallback(this));
    }

    public final void requestRefresh() {
        refreshLayout.showContent();
        // cursor goes back to 0 here. FigureRefreshCallback sets it only when depthList has items,
        // so after an empty refresh the next load-more starts from 0.
        cursor = 0;
        // Load-more is turned on again because FigureLoadMoreCallback turns it off once a page
        // comes back empty.
        refreshLayout.setEnableLoadMore(true);
        RollApi.getHomeAssembled("1114", cursor, new FigureRefreshCallback(this));
    }

    /**
     * tab点击后滑到顶部并刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentTabClickEven(IndexHolder event) {
        // Only index 4 is handled here. Events with any other index are ignored and left in
        // EventBus.
        if (event.index == 4) {
            refreshLayout.getRecyclerView().scrollToPosition(0);
            refreshLayout.loadData();
            // Removes the sticky copy of the handled event from EventBus, so it is not delivered
            // again after a later register.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * These static helpers give the listener and callback classes access to the fragment's request
     * methods and fields.
     */
    public static void refreshData(FigureFragment fragment) {
        fragment.requestRefresh();
    }

    public static void loadMore(FigureFragment fragment) {
        fragment.requestMore();
    }

    public static List getItems(FigureFragment fragment) {
        return fragment.items;
    }

    public static BaseMultiTypeAdapter getAdapter(FigureFragment fragment) {
        return fragment.adapter;
    }

    public static RefreshLoadingLayout getRefreshLayout(FigureFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * Stores the new cursor and returns the value just set.
     */
    public static long setCursor(FigureFragment fragment, long depth) {
        fragment.cursor = depth;
        return fragment.cursor;
    }
}
