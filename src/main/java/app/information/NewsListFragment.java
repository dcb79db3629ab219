/*
 * Shows one page of typed news items loaded by type code from RollApi. loadLatestItems fetches the
 * first page, and InfoPageCallback passes it to bindPage, which rebuilds items and records the
 * newest and oldest createTime. loadMoreItems pages on from oldestId through MoreItemsCallback,
 * which appends to the same list. ItemViewRouter renders the mixed list. The parent
 * InformationFragment controls pull-to-refresh through TabRefreshListener and triggers a reload
 * through onLazyLoad.
 */
package app.information;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.event.LoginEvent;
import app.account.event.LogoutEvent;
import app.adapter.BaseMultiTypeAdapter;
import app.information.model.BannerList;
import app.information.model.DepthHomeData;
import app.information.model.TitleItem;
import app.rolling.detail.RollApi;
import app.stats.LazyFragment;
import app.util.AnalyticsUtils;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListFragment extends LazyFragment {

    public static String TYPE_KEY = "information_type";

    /**
     * Inflated once and reused when the view is created again.
     */
    public View rootView2;
    public TextView updateTipView;
    /**
     * createTime of the last loaded depth item, used as the cursor for loadMoreItems; reset to 0
     * in createView.
     */
    public long oldestId;
    /**
     * createTime of the first depth item from the last bindPage, sent with loadLatestItems; it
     * stays 0 until a page with depth items arrives.
     */
    public long latestId;
    public String type;
    public BannerList headerItem;
    /**
     * The adapter's backing list, replaced each time the view is built; it can also hold a String
     * end marker.
     */
    public List<Object> items;

    public ObjectAnimator tipAnimator;
    /**
     * Keeps to one TabRefreshListener per fragment instance even when createView runs again.
     */
    private boolean tabListenerAdded;

    public BaseMultiTypeAdapter<Object> adapter;
    public RefreshLoadingLayout refreshLayout;

    public static NewsListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(NewsListFragment.TYPE_KEY, type);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to "0" when the key is absent; trackTabClick sends nothing for that value.
            type = getArguments().getString(TYPE_KEY, "0");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs here and in setUserVisibleHint, covering a page that resumes while visible
        // and one swiped into view.
        if (getUserVisibleHint() && !TextUtils.isEmpty(type)) {
            trackTabClick(type);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before createView, so refreshLayout may still be null; a page loads here
        // only when its adapter is empty.
        if (isVisibleToUser && refreshLayout != null) {
            boolean isEmpty = refreshLayout.getRecyclerView().getAdapter().getItemCount() == 0;
            if (isEmpty) {
                loadLatestItems();
            }
        }
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(type)) {
                trackTabClick(type);
            }
        }
    }

    @Override
    public void onLazyLoad() {
        // Posted so the scroll and reload run after work already queued on the layout's view.
        refreshLayout.post(new ScrollToTopTask(this));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView2 == null) {
            rootView2 = inflater.inflate(R.layout.fragment_news_list, container, false);
        }
        // New list each time; initViews builds a new adapter over it, so list and adapter stay
        // paired.
        items = new ArrayList<>();
        if (headerItem == null) {
            headerItem = new BannerList();
        }
        initViews(rootView2);
        oldestId = 0L;
        if (getUserVisibleHint()) {
            refreshLayout.loadData();
        }
        // The parent must be an InformationFragment or this cast throws.
        InformationFragment parent = (InformationFragment) getParentFragment();
        if (!tabListenerAdded) {
            tabListenerAdded = true;
            parent.addListener(new TabRefreshListener(this));
        }
        return rootView2;
    }

    public final void initViews(View view) {
        updateTipView = view.findViewById(R.id.tv_update_tip);
        refreshLayout = view.findViewById(R.id.create_center_list);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        adapter = new ItemViewRouter(this, items);

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        refreshLayout.setAdapter(adapter);
    }

    public final void loadMoreItems() {
        RollApi.getDepthItems(type, oldestId, new MoreItemsCallback(this));
    }

    public final void loadLatestItems() {
        // Pull-to-refresh stays off while the request runs, until
        // InfoPageCallback.onRequestFinished turns it back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        RollApi.getHomeAssembled(type, latestId, new InfoPageCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        loadLatestItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        loadLatestItems();
    }

    public final void bindPage(DepthHomeData home) {
        items.clear();
        // Called before latestId is updated, so on the first load latestId is still 0 and no tip
        // shows.
        showUpdateTip(home.depthUpdateNum);
        headerItem.banners = home.banners;
        // The header row is added only when there are banners.
        if (headerItem.banners != null && headerItem.banners.size() > 0) {
            items.add(headerItem);
        }
        if (home.topArticles.size() > 0) {
            items.addAll(home.topArticles);
        }
        items.add(new TitleItem("最新动态"));
        if (home.depthList.size() > 0) {
            items.addAll(home.depthList);
            // Example: depthList createTimes 500, 400, 300 give latestId 500 and oldestId 300, and
            // the next loadMoreItems asks with 300. An empty depthList leaves both ids unchanged.
            latestId = home.depthList.get(0).createTime;
            oldestId = home.depthList.get(home.depthList.size() - 1).createTime;
        }
        adapter.setItems(items);
    }

    public final void showUpdateTip(int updateNum) {
        // Skips a zero count and the first load, when latestId is still 0.
        if (updateNum == 0 || latestId == 0) {
            return;
        }
        String text = String.format("示例快报已更新%s条资讯", updateNum);
        updateTipView.setText(text);
        updateTipView.clearAnimation();
        if (tipAnimator == null) {
            // The five alpha values are evenly spaced over 3000 ms: fade in over 750 ms, stay
            // fully visible for 1500 ms, fade out over the last 750 ms. The animator is built once
            // and reused.
            tipAnimator = ObjectAnimator.ofFloat(updateTipView, "alpha", 0f, 1f, 1f, 1f, 0f);
        }
        tipAnimator.setDuration(3000);
        tipAnimator.start();
    }

    public final void trackTabClick(String type) {
        // Only the three type codes created in InformationFragment.setupPages are tracked, each
        // labelled with that page's tab title; any other type sends nothing.
        switch (type) {
            case "1111":
                AnalyticsUtils.trackPageViewPosition(getActivity(), "news", "头条");
                break;
            case "1115":
                AnalyticsUtils.trackPageViewPosition(getActivity(), "news", "研究");
                break;
            case "1116":
                AnalyticsUtils.trackPageViewPosition(getActivity(), "news", "专栏");
                break;
        }
    }
}
