/*
 * Shows the paged rolling-news list inside a RefreshLoadingLayout. createView wires up the
 * type-selecting adapter, the pull-down and load-more listeners, and the sticky date decoration.
 * loadPage asks RollApi for a page, and RollPageCallback writes the result back into items and the
 * adapter through the static accessors. Tab reselection, login and logout arrive through EventBus
 * and each scroll the list to the top and refresh it.
 */
package app.rolling.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.account.event.LoginEvent;
import app.account.event.LogoutEvent;
import app.adapter.BaseMultiTypeAdapter;
import app.rolling.binding.ArticleViews;
import app.article.util.IndexHolder;
import app.article.model.Article;
import app.rolling.detail.sticky.StickyHeaderDecoration;
import app.stats.LazyFragment;
import app.util.AnalyticsUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RollDetailFragment extends LazyFragment {

    /**
     * Paging cursor sent as last_time; it stays "" until items hold something, so the first
     * request omits it.
     */
    public String lastTime = "";
    public BaseMultiTypeAdapter<Object> adapter;
    /**
     * Rows shown by the adapter: Article objects, plus the marker string that RollPageCallback
     * appends when no older items come back. The list is created in onCreate, so callbacks find it
     * before any view exists.
     */
    public List<Object> items;
    /**
     * Expanded row positions; RollPageCallback clears this list on a fresh page and hands it to
     * the adapter under roll_item_adapter_expaned.
     */
    public ArrayList<Integer> expandedIndexes;
    public TextView titleView;
    public RefreshLoadingLayout refreshLayout;
    public StickyHeaderDecoration decoration;

    public RollDetailFragment() {
    }

    public static RefreshLoadingLayout getRefreshLayout(RollDetailFragment fragment) {
        return fragment.refreshLayout;
    }

    public static ArrayList getExpandedIndexes(RollDetailFragment fragment) {
        return fragment.expandedIndexes;
    }

    public static BaseMultiTypeAdapter getAdapter(RollDetailFragment fragment) {
        return fragment.adapter;
    }

    public static List getItems(RollDetailFragment fragment) {
        return fragment.items;
    }

    public static TextView getTitleView(RollDetailFragment fragment) {
        return fragment.titleView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The update-count hint is hidden each time the fragment resumes.
        ArticleViews.hideView(titleView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A page view is counted only when the fragment is paused while visible to the user.
        if (isUserVisible()) {
            AnalyticsUtils.trackPageView(getContext(), "message", "电报");
        }
    }

    /**
     * 刷新列表数据
     */
    public void refreshList() {
        // Before createView has run there is no layout, so the first page is requested directly;
        // otherwise load-more is re-enabled and the layout's own refresh is started.
        if (refreshLayout != null) {
            refreshLayout.getRefreshLayout().setEnableLoadMore(true);
            refreshLayout.getRefreshLayout().autoRefresh();
        } else {
            loadFirstPage();
        }
    }

    /**
     * 设置吸顶模式
     */
    public final void initDecoration() {
        // Headers come from RollDateHeaderProvider, drawn 50dp tall on the common background color
        // and kept pinned at the top.
        StickyHeaderDecoration.StickyHeaderBuilder builder = StickyHeaderDecoration.StickyHeaderBuilder.create(new RollDateHeaderProvider(this));
        builder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_bg_color));
        builder.setHeaderHeight(DensityUtils.dpToPx(getContext(), 50.0F));
        builder.setSticky(true);
        decoration = builder.build();
        refreshLayout.getRecyclerView().addItemDecoration(decoration);
    }

    public final void scrollToTopAndRefresh() {
        refreshLayout.getRecyclerView().scrollToPosition(0);
        refreshList();
    }

    public final void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.title_view);
        refreshLayout = (RefreshLoadingLayout) rootView.findViewById(R.id.refresh_layout);
        adapter = new RollMainTypeSelector(this);
        // The adapter starts with an empty expanded list and explain state off; RollPageCallback
        // later swaps in expandedIndexes.
        adapter.putExtra("roll_item_adapter_expaned", new ArrayList<>());
        adapter.putExtra("roll_item_adapter_explainState", false);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        //关闭RecyclerView的条目动画
        RecyclerView.ItemAnimator animator = refreshLayout.getRecyclerView().getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }

        //下拉刷新负责刷新，上拉加载负责加载
        refreshLayout.setOnRefreshListener(new PullDownListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        initDecoration();
        refreshLayout.loadData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFragmentTabClickEven(IndexHolder indexHolder) {
        // Only index 0 is handled, and the sticky event is removed after use so that a later
        // registration does not replay it.
        if (indexHolder.index == 0) {
            scrollToTopAndRefresh();
            EventBus.getDefault().removeStickyEvent(indexHolder);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        scrollToTopAndRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        scrollToTopAndRefresh();
    }

    public final void loadFirstPage() {
        loadPage("0");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering here can deliver a pending sticky IndexHolder immediately, which scrolls and
        // refreshes the list. The view is created again on each return to the tab, so only the
        // first time registers.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        expandedIndexes = new ArrayList<>();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_roll_detail, container, false);
        initViews();
        return rootView;
    }

    /**
     * 加载电报分页数据
     *
     * @param refresh_type 刷新类型
     */
    public void loadPage(String refresh_type) {
        // The cursor comes from the ends of the list: "0" uses the first item's ctime and "1" the
        // last item's, so for items with ctime 1700 down to 1500, a refresh sends 1700 and a
        // load-more sends 1500. With an empty list, the previous lastTime is kept.
        if (items.size() > 0) {
            if (refresh_type.equals("0")) {
                lastTime = "" + ((Article) items.get(0)).ctime;
            } else {
                lastTime = "" + ((Article) items.get(items.size() - 1)).ctime;
            }
        }
        // The category is fixed to "stib", and the callback carries refresh_type so it knows
        // whether to replace the list or append to it.
        RollApi.getRollList("stib", refresh_type, lastTime, new RollPageCallback(this, refresh_type));
    }

}
