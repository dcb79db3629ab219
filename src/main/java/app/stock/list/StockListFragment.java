/*
 * Shows the rankUp or rankDown list of a MarketQuote, optionally with each rank stock's shadow
 * stocks beneath it. createView builds the header, list, decoration and sticky-header listener.
 * Pull-to-refresh and RefreshTimer both call fetchData, and LoadCallback stores the result, calls
 * buildList and restarts the timer. Toggling tabs or expanding only rebuilds from the stored data.
 * The static accessors let the helper classes in this package reach the fields.
 */
package app.stock.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.stock.widgets.StockExpandShadowLayout;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.information.DelayTimer;
import app.stats.LazyFragment;
import app.quote.api.QuoteRequests;
import app.quote.model.EmptyItem;
import app.quote.model.MarketQuote;
import app.quote.model.PurchaseItem;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 涨跌排行列表，以树状结构展示
 */
public class StockListFragment extends LazyFragment {

	public RecyclerView recyclerView;
	public View headerView;
	public ViewGroup headerContainer;
	public TextView firstTabView;
	public TextView secondTabView;
	public TextView countView;
	public StockExpandShadowLayout expandLayout;
	public BaseMultiTypeAdapter<Object> adapter;
	public RefreshLoadingLayout refreshLayout;

	public MarketQuote data;

	/**
	 * True selects rankUp and false selects rankDown, matching firstTabView starting out selected.
	 */
	public boolean firstTab = true;
	/**
	 * Item 0 is always the quote itself, so position 1 is the purchase or empty row that hosts the
	 * sticky header.
	 */
	public int headerPosition = 1;
	/**
	 * Stays true until the first request finishes. Until then, onResume leaves the timer to
	 * LoadCallback.
	 */
	public boolean autoRefresh = true;

	/**
	 * Reloads every 10000 ms, while resumed and after the first load has finished.
	 */
	public DelayTimer refreshTimer = new RefreshTimer(this, 10000L);

	public static void loadData(StockListFragment fragment) {
		fragment.fetchData();
	}

	public static int getHeaderPosition(StockListFragment fragment) {
		return fragment.headerPosition;
	}

	public static boolean isFirstTab(StockListFragment fragment) {
		return fragment.firstTab;
	}

	public static TextView getFirstTabView(StockListFragment fragment) {
		return fragment.firstTabView;
	}

	public static TextView getSecondTabView(StockListFragment fragment) {
		return fragment.secondTabView;
	}

	public static RecyclerView getRecyclerView(StockListFragment fragment) {
		return fragment.recyclerView;
	}

	public static View getHeaderView(StockListFragment fragment) {
		return fragment.headerView;
	}

	public static ViewGroup getHeaderContainer(StockListFragment fragment) {
		return fragment.headerContainer;
	}

	public static boolean hasData(StockListFragment fragment) {
		return fragment.hasStocks();
	}

	public static MarketQuote getData(StockListFragment fragment) {
		return fragment.data;
	}

	public static void refreshList(StockListFragment fragment) {
		fragment.buildList();
	}

	public static RefreshLoadingLayout getRefreshLayout(StockListFragment fragment) {
		return fragment.refreshLayout;
	}

	public static DelayTimer getRefreshTimer(StockListFragment fragment) {
		return fragment.refreshTimer;
	}

	public static boolean setFirstTab(StockListFragment fragment, boolean firstTab) {
		fragment.firstTab = firstTab;
		return firstTab;
	}

	public static boolean setAutoRefresh(StockListFragment fragment, boolean autoRefresh) {
		fragment.autoRefresh = autoRefresh;
		return autoRefresh;
	}

	public static MarketQuote setData(StockListFragment fragment, MarketQuote data) {
		fragment.data = data;
		return data;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPause stops the timer, so each resume after the first load must start it again.
		if (!autoRefresh) {
			//否则立即启动计时器
			refreshTimer.start();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		refreshTimer.stop();
	}

	public final void fetchData() {
		QuoteRequests.fetchQuote(new LoadCallback(this));
	}

	public final boolean hasStocks() {
		// True if either list has entries, whichever tab is shown; an empty list on the current
		// tab is handled in buildList.
		return !CollectionUtils.isNullOrEmpty(data.rankUp) || !CollectionUtils.isNullOrEmpty(data.rankDown);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_stock_list, container, false);
		headerContainer = (ViewGroup) rootView.findViewById(R.id.topLayout);

		// Must run before expandLayout.setAdapter below, because initHeader is where expandLayout
		// is assigned.
		initHeader();

		refreshLayout = (RefreshLoadingLayout) rootView.findViewById(R.id.refreshListLayout);
		recyclerView = refreshLayout.getRecyclerView();
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));

		recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
		LinearLayoutManager linearLayoutManager = (LinearLayoutManager) refreshLayout.getRecyclerView().getLayoutManager();
		recyclerView.addOnScrollListener(new StickyHeaderScrollListener(this, linearLayoutManager));

		adapter = new StockListAdapter(this);
		refreshLayout.setAdapter(adapter);
		refreshLayout.loadData();
		expandLayout.setAdapter(adapter);
		return rootView;
	}

	public final void initHeader() {
		// Inflated without a parent so the sticky-header listener can attach it either to the list
		// row or to headerContainer.
		headerView = getLayoutInflater().inflate(R.layout.layout_rank_header, null);

		// One listener is shared by both tabs; it tells the tabs apart by their selected state.
		ToggleClickListener toggleClickListener = new ToggleClickListener(this);
		firstTabView = (TextView) headerView.findViewById(R.id.upTextView);
		firstTabView.setSelected(true);
		firstTabView.setOnClickListener(toggleClickListener);

		secondTabView = (TextView) headerView.findViewById(R.id.downTextView);
		secondTabView.setOnClickListener(toggleClickListener);

		View indexLayout = headerView.findViewById(R.id.rankIndex);
		indexLayout.setOnClickListener(new IndexClickListener(this));

		countView = (TextView) headerView.findViewById(R.id.rankCount);
		expandLayout = (StockExpandShadowLayout) headerView.findViewById(R.id.rankExpandLayout);
		expandLayout.setOnExpandListener(new ExpandListener(this));
	}

	public final void buildList() {
		// A request can finish after the fragment is detached; returning avoids touching its
		// views.
		if (getActivity() == null) {
			return;
		}
		countView.setText(data.kcbStocksNum + "家");

		// The data item always comes first, so adapter positions match headerPosition.
		List<Object> items = new ArrayList<>(25);
		items.add(data);

		if (hasStocks()) {

			items.add(new PurchaseItem());
			List<MarketQuote.RankStock> rankStocks;
			if (firstTab) {
				rankStocks = data.rankUp;
			} else {
				rankStocks = data.rankDown;
			}
			if (rankStocks != null && rankStocks.size() != 0) {
				// Collapsed, only rank stocks are added. Expanded, each is followed by its shadow
				// stocks: ranks A (shadows a1, a2) and B (none) give data, purchase, A, a1, a2, B.
				if (!expandLayout.isExpanded()) {
					items.addAll(rankStocks);
				} else {
					for (MarketQuote.RankStock item : rankStocks) {
						items.add(item);
						List<MarketQuote.RankStock.ShadowStock> shadowStocks = item.shadowStocks;
						if (shadowStocks != null && shadowStocks.size() > 0) {
							items.addAll(item.shadowStocks);
						}
					}
				}

			}

			// The expand layout receives the list only when stocks exist; the empty case leaves
			// its previous list.
			expandLayout.setList(items);
		} else {
			items.add(new EmptyItem());
		}

		adapter.setItems(items);
	}
}
