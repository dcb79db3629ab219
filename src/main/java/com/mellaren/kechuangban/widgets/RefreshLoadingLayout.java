/*
 * Wraps a RecyclerView inside a SmartRefreshLayout and stacks it with a loading view, an error
 * view and an optional empty view, with setState choosing which are shown. The constructor builds
 * the loading, error, refresh and list views, and onFinishInflate then picks up an empty view
 * declared in XML. loadData chooses the first state: error without network, a pull-to-refresh
 * animation when the list already has items, or the loading view plus a direct call to the refresh
 * listener. Callers end a load with showContent, showError or the finishLoadMore methods.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.refresh.LoadMoreFooter;
import com.mellaren.kechuangban.widgets.refresh.PullLottieHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.util.DensityUtils;
import app.util.NetworkUtils;
import app.ui.widget.LoadMoreListener;
import app.ui.widget.RefreshListener;
import app.ui.widget.RefreshRetryClick;

/**
 * Note：整合recyclerview、smartrefreshlayout、loading、error和空页面，处理好各种状态
 * 第一次进入 显示loading status=3
 * 加载失败，显示错误 status=1
 */

public class RefreshLoadingLayout extends RelativeLayout {

    /**
     * Stored by setAdapter and also handed to recyclerView; loadData reads the item count from the
     * RecyclerView's adapter, not from this field.
     */
    public BaseMultiTypeAdapter<?> adapter;
    public SmartRefreshLayout refreshLayout;
    public View emptyView;
    public View loadingView;
    public ErrorView errorView;
    public RecyclerView recyclerView;

    public LinearLayoutManager manager;
    /**
     * Set by callers; loadData calls refreshListener directly, and the static getters below return
     * both listeners.
     */
    public OnRefreshListener refreshListener;
    public OnLoadMoreListener loadMoreListener;

    public RefreshLoadingLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLoadingLayout(Context context, AttributeSet attrs, int counterBalance) {
        super(context, attrs, counterBalance);
        initViews();
    }

    /**
     * 取布局中声明的空页面
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML children are added, so an element with id layout_empty is found among
        // them and starts hidden until state 2.
        emptyView = findViewById(R.id.layout_empty);
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    public final void initViews() {
        errorView = new ErrorView(getContext());
        // Taps on the error view go to RefreshRetryClick, which receives this layout.
        errorView.setOnClickListener(new RefreshRetryClick(this));
        errorView.setVisibility(GONE);
        // Inflated with attachToRoot false so it can be added below with match-parent params; its
        // background is cleared.
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.common_loading_layout, this, false);
        loadingView.setBackgroundResource(0);
        loadingView.setVisibility(GONE);
        initRefreshLayout();
        initRecyclerView();
        LayoutParams rvParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The error view is fixed at 92 by 30 dp and centered.
        LayoutParams errorParams = new LayoutParams(DensityUtils.dpToPx(getContext(), 92), DensityUtils.dpToPx(getContext(), 30));
        errorParams.addRule(CENTER_IN_PARENT);
        // The RecyclerView goes inside the refresh layout; the direct children are added as error,
        // loading, then refresh, so later ones draw on top, though setState normally leaves just
        // one visible.
        refreshLayout.addView(recyclerView, rvParams);
        addView(errorView, errorParams);
        addView(loadingView, rvParams);
        addView(refreshLayout, rvParams);
    }

    public final void initRecyclerView() {
        recyclerView = new RecyclerView(getContext());
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
    }

    public final void initRefreshLayout() {
        refreshLayout = new SmartRefreshLayout(getContext());
        // Load more starts off; callers turn it on with setEnableLoadMore.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDragRate(1.5f);
        refreshLayout.setRefreshHeader(new PullLottieHeader(getContext()));
        LoadMoreFooter footer = new LoadMoreFooter(getContext());
        // The footer starts with no-more-data off; finishLoadMoreWithNoMoreData can switch it on
        // later.
        footer.setNoMoreData(false);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    public LinearLayoutManager getManager() {
        return manager;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void loadData() {
        // Without network the error view shows and no listener is called.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setState(1); //error
        } else if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            // With items already present, autoRefresh plays the pull animation while the list
            // stays visible.
            refreshLayout.autoRefresh();
        } else {
            // A missing or empty adapter gets the full loading view and a direct call to the
            // refresh listener, if one is set.
            setState(3); //loading
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    public void setAdapter(BaseMultiTypeAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setEmptyView(View view) {
        // A view that already has a parent is ignored; otherwise any previous empty view is
        // removed so only one is kept, and the new one fills the layout and stays visible until
        // setState changes it.
        if (view.getParent() != this && view.getParent() == null) {
            if (emptyView != null) {
                this.removeView(emptyView);
            }
            emptyView = view;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    public void setEnableRefresh(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    //0：content 1：error 2：empty 3：loading 4：全部隐藏
    public void setState(int state) {
        // Each case sets all four views, so the result never depends on the previous state; values
        // outside 0 to 4 change nothing, and without an empty view state 2 leaves every view
        // hidden.
        switch (state) {
            case 0:
                if (emptyView != null) {
                    emptyView.setVisibility(GONE);
                }
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                refreshLayout.setVisibility(VISIBLE);
                break;
            case 2:
                if (emptyView != null) {
                    emptyView.setVisibility(VISIBLE);
                }
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                break;
            case 1:
                if (emptyView != null) {
                    emptyView.setVisibility(GONE);
                }
                loadingView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                refreshLayout.setVisibility(GONE);
                break;
            case 3:
                if (emptyView != null) {
                    emptyView.setVisibility(GONE);
                }
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                break;
            case 4:
                if (emptyView != null) {
                    emptyView.setVisibility(GONE);
                }
                loadingView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                break;
        }
    }

    public void showContent() {
        // Shows the list, then ends any refresh animation started by autoRefresh or a pull.
        setState(0);
        refreshLayout.finishRefresh();
    }

    public void showError() {
        // Ends the refresh before switching to the error view, which hides the refresh layout.
        refreshLayout.finishRefresh();
        setState(1);
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    public void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Static accessors returning the stored listener, which is null if none was set.
     */
    public static OnRefreshListener getRefreshListener(RefreshLoadingLayout refreshLoading) {
        return refreshLoading.refreshListener;
    }

    public static OnLoadMoreListener getLoadMoreListener(RefreshLoadingLayout refreshLoading) {
        return refreshLoading.loadMoreListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
