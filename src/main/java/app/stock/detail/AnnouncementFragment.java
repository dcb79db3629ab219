/*
 * Shows a paged list of news items for one stock. createView builds the list and starts a two-step
 * load: fetchStockName resolves stockId, StockIdCallback passes the returned code to
 * fetchAnnouncements, and AnnouncementListCallback replaces items with the first page and enables
 * load-more. Each later pull runs loadMore, which advances offset by OFFSET and lets
 * AnnouncementMoreCallback append the next page. The callbacks reach items, the adapter, offset
 * and the loading flag through the static accessors, and they work on the list the adapter was
 * built with.
 */
package app.stock.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.adapter.SingleTypeAdapter;
import app.stats.LazyFragment;
import app.ui.holder.NoticeViewHolder;
import stock.model.NewsItem;

import android.support.v7.widget.SimpleItemAnimator;

import com.mellaren.kechuangban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资讯界面
 */

public class AnnouncementFragment extends LazyFragment {

    public LinearLayout emptyView;
    public List<NewsItem> items;
    public String stockId; // 当前股票数据
    public String symbol; // code returned by the lookup, used for every page
    /**
     * Page step for load-more: offset is 0 for the first page, 10 and 20 after two load-more
     * calls, and back to 10 if the second of those fails.
     */
    static final int OFFSET = 10; //默认为10
    public int offset = 0;
    public boolean loading;
    public RecyclerView recyclerView;
    public SingleTypeAdapter<NewsItem> adapter;
    public SmartRefreshLayout refreshLayout;

    /**
     * Static accessors through which the callback classes reach this fragment's state.
     */
    public static SmartRefreshLayout getRefreshLayout(AnnouncementFragment fragment) {
        return fragment.refreshLayout;
    }

    public static LinearLayout getEmptyView(AnnouncementFragment fragment) {
        return fragment.emptyView;
    }

    public static List getItems(AnnouncementFragment fragment) {
        return fragment.items;
    }

    public static SingleTypeAdapter getAdapter(AnnouncementFragment fragment) {
        return fragment.adapter;
    }

    public static int getOffset(AnnouncementFragment fragment) {
        return fragment.offset;
    }

    public static boolean setLoading(AnnouncementFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static int setOffset(AnnouncementFragment fragment, int offset) {
        fragment.offset = offset;
        return offset;
    }

    /**
     * The number is read back into stockId in onCreate and only feeds the name lookup, not the
     * news requests.
     */
    public static AnnouncementFragment newInstance(String stockNum) {
        Bundle bundle = new Bundle();
        bundle.putString("stock_id", stockNum);
        AnnouncementFragment fragment = new AnnouncementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initViews(View rootView) {
        emptyView = rootView.findViewById(R.id.def_page);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // items must already exist, since onCreate creates it. The callbacks mutate this list and then
        // call refresh.
        adapter = new SingleTypeAdapter<>(NoticeViewHolder.class, items);
        recyclerView.setAdapter(adapter);
        // Load-more stays off until AnnouncementListCallback receives a non-empty first page.
        refreshLayout.setEnableLoadMore(false);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        refreshLayout.setOnLoadMoreListener(new AnnouncementRefreshListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only when absent, so the adapter built in initViews and the callbacks keep
        // sharing one list object.
        if (items == null) {
            items = new ArrayList<>();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            stockId = bundle.getString("stock_id");
        }
    }


    /**
     * Advances offset before sending; AnnouncementMoreCallback steps it back by OFFSET if the
     * request fails.
     */
    public void loadMore() {
        loading = true;
        offset += OFFSET;
        // Uses the value returned by the lookup, as the first page did.
        StockApi.fetchStockNews(Arrays.asList(symbol), offset, new AnnouncementMoreCallback(this));
    }

    /**
     * Resolves stockId first; StockIdCallback then calls fetchAnnouncements with the returned code
     * or shows the empty view.
     */
    public final void loadAnnouncements() {
        StockApi.fetchStockName(stockId, new StockIdCallback(this));
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        initViews(view);
        loadAnnouncements();
        return view;
    }

    /**
     * Stores the code returned by the lookup in symbol so loadMore pages through the same code;
     * the first page uses the current offset.
     */
    public final void fetchAnnouncements(String stockId) {
        Log.i("Announcement", "initData: ");
        symbol = stockId;
        StockApi.fetchStockNews(Arrays.asList(stockId), offset, new AnnouncementListCallback(this));
    }

    public static void requestAnnouncements(AnnouncementFragment fragment, String stockId) {
        fragment.fetchAnnouncements(stockId);
    }
}
