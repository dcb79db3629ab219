/*
 * Shows a refreshable, pageable list and prepares process-stage data for its grid row. createView
 * builds the layout, creates the adapter, installs the refresh and load-more listeners, and starts
 * the stage request. The static accessors and run* wrappers hand this fragment's item list,
 * adapter, refresh layout, stage data, page offset, loading flag and request steps to the listener
 * and callback objects built with it. groupProcessItems reorders the main stage list into
 * alternating rows of three and sets each item's arrow, highlight and compact flags, which
 * ProcessFlagAdapter reads.
 */
package app.company.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.rolling.detail.RollApi;
import app.article.util.IndexHolder;
import app.company.model.ProcessData;
import app.company.model.ProcessItem;
import app.stats.LazyFragment;
import app.util.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyListFragment extends LazyFragment {
    private RefreshLoadingLayout refreshLayout;
    private List<Object> items = new ArrayList<>();
    private BaseMultiTypeAdapter<Object> adapter;

    /**
     * Offset sent with page requests. Here it is only reset to 0 by requestFirstPage;
     * setPageOffset is the only other writer.
     */
    private long pageOffset;
    /**
     * Holds the last ProcessData passed through groupProcessItems, read back through
     * getProcessData.
     */
    private ProcessData processData;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.company_fragment_list, container, false);

        refreshLayout = view.findViewById(R.id.layout_loading);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.loadData();

        initAdapter();
        setListeners();
        // The stage request starts here directly, before onViewCreated registers for events.
        loadCompanyList();
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView, so each created view
        // registers exactly once.
        EventBus.getDefault().register(this);
    }

    private void initAdapter() {
        adapter = new CompanyItemTypeAdapter(this);
        refreshLayout.setAdapter(adapter);
    }

    private void requestFirstPage() {
        pageOffset = 0;
        // A first-page request always starts from offset 0, discarding any previous paging
        // position.
        RollApi.getAssembledHome("1117", pageOffset, new CompanyListCallback(this));
    }

    private void requestNextPage() {
        // A next-page request uses whatever offset was last stored through setPageOffset.
        RollApi.getDepthFeed("1117", pageOffset, new MoreDataCallback(this));
    }

    private void setListeners() {
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    // tab 切换 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentTabClickEven(IndexHolder indexHolder) {
        // Only the tab event with index 2 scrolls back to the top and reloads; the sticky copy is
        // then removed from EventBus so it is not delivered again.
        if (indexHolder.index == 2) {
            refreshLayout.getRecyclerView().scrollToPosition(0);
            refreshLayout.loadData();
            EventBus.getDefault().removeStickyEvent(indexHolder);
        }
    }

    /**
     * Guards loadCompanyList against overlapping requests. Nothing in this class clears it;
     * setLoadingMore is the only other writer.
     */
    private boolean loadingMore;

    private void loadCompanyList() {
        if (loadingMore) {
            return;
        }
        // The flag is set before the request, so a second call made while it is pending returns at
        // once.
        loadingMore = true;

        refreshLayout.setEnableLoadMore(true);
        CompanyApi.loadDclrStates(new CompanyDataCallback(this));
    }

    /**
     * mainList must not be null, or size() throws. An empty list leaves both loops idle and stores
     * an empty result. The input list is also padded in place.
     */
    private void groupProcessItems(ProcessData data) {
        List<ProcessItem> originList = data.mainList;
        List<ProcessItem> result;

        result = new ArrayList<>(originList.size());

        // number of placeholder items added to fill the last row of three
        int count = 0;

        // Pads with blank ProcessItems (code 0, no name) until the size is a multiple of three;
        // count records how many. For example, 7 items get 2 blanks (count 2, size 9), and 5 get 1
        // (count 1, size 6).
        while (originList.size() % 3 != 0) {
            count++;
            originList.add(new ProcessItem());
        }
        int i = 0;

        // rows of three alternate direction: left to right, then right to left
        boolean rights = true;

        while (i < originList.size()) {
            // group and sub are views over the same three items, so flag changes made through them
            // affect the items placed in result.
            List<ProcessItem> group = originList.subList(i, i + 3);
            if (rights) {
                List<ProcessItem> sub = originList.subList(i, i + 3);

                for (int g = 0; g < sub.size(); g++) {

                    // Forward rows keep their order and are not highlighted. The last cell gets
                    // the down arrow that leads to the next row, and the first cell loses its left
                    // arrow.
                    sub.get(g).highlighted = false;
                    if (g == sub.size() - 1) {
                        sub.get(g).bottomArrow = true;
                    }
                    if (g == 0) {
                        sub.get(g).leftArrow = false;
                    }
                    // Holds only on the final row, when no more than three items are left to
                    // place. That row is compact and has no down arrow, since nothing follows it.
                    if (originList.size() - result.size() <= 3) {
                        sub.get(g).compact = true;
                        sub.get(g).bottomArrow = false;
                    }

                }

                result.addAll(sub);
            } else {

                // Reverse rows are added right to left and highlighted. For size 9, row two adds
                // items 5, 4, 3, and the first of them gets the down arrow and no left arrow.
                for (int k = group.size() - 1; k >= 0; k--) {
                    ProcessItem item = group.get(k);
                    item.highlighted = true;
                    if (k == group.size() - 1) {
                        item.bottomArrow = true;
                        item.leftArrow = false;
                    }

                    // Final reverse row. After reversal its blanks come first, so for 5 items the
                    // order is 0, 1, 2, blank, 4, 3.
                    if (originList.size() - result.size() <= 3) {

                        item.compact = true;
                        item.bottomArrow = false;
                        // With no blanks, only the first cell shown drops its left arrow.
                        if (count == 0) {
                            item.leftArrowHidden = false;

                            if (k == group.size() - 1) {
                                item.leftArrow = false;
                            } else {
                                item.leftArrow = true;
                            }
                        } else if (count == 2 - k) {
                            item.leftArrow = false;
                            item.leftArrowHidden = true;
                        }

                    }
                    result.add(item);
                }
            }

            rights = !rights;
            i += 3;

        }

        // The reordered list replaces mainList, and the data is kept for getProcessData.
        data.mainList = result;
        this.processData = data;
    }

    @Override public void onResume() {
        super.onResume();
        AnalyticsUtils.trackPageViewPosition(this.getActivity(), "company", "公司列表页");
    }

    @Override public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Static access for the callbacks and listeners of this package.
     */
    public static List<Object> getItems(CompanyListFragment fragment) {
        return fragment.items;
    }

    public static BaseMultiTypeAdapter<Object> getAdapter(CompanyListFragment fragment) {
        return fragment.adapter;
    }

    public static RefreshLoadingLayout getRefreshLayout(CompanyListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static ProcessData getProcessData(CompanyListFragment fragment) {
        return fragment.processData;
    }

    public static void setPageOffset(CompanyListFragment fragment, long pageOffset) {
        fragment.pageOffset = pageOffset;
    }

    public static void setLoadingMore(CompanyListFragment fragment, boolean loadingMore) {
        fragment.loadingMore = loadingMore;
    }

    /**
     * These run* wrappers let the package's other classes call the private steps, such as the
     * stage grouping and page requests.
     */
    public static void runGroupProcessItems(CompanyListFragment fragment, ProcessData data) {
        fragment.groupProcessItems(data);
    }

    public static void runRequestFirstPage(CompanyListFragment fragment) {
        fragment.requestFirstPage();
    }

    public static void runRequestNextPage(CompanyListFragment fragment) {
        fragment.requestNextPage();
    }

    public static void runLoadCompanyList(CompanyListFragment fragment) {
        fragment.loadCompanyList();
    }
}
