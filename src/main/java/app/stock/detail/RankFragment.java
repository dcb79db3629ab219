/*
 * Shows the up or down ranking list, chosen by rank_type, and can expand it to include each
 * stock's shadow stocks. All instances share static state: the set of started fragments, the
 * latest RankResponse and one RankRefresher. onStart registers the fragment and starts the
 * refresher when visible; RankCallback stores each response and calls bindData on every registered
 * fragment; onStop unregisters it, drops the data when none remain and stops the refresher.
 * bindData builds the row list for both the expand layout and the adapter.
 */
package app.stock.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseMultiTypeAdapter;
import app.information.DelayTimer;
import app.stock.list.DividerDecoration;
import app.stats.LazyFragment;
import stock.model.RankResponse;
import app.util.CollectionUtils;

import android.support.v7.widget.SimpleItemAnimator;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.stock.widgets.StockExpandShadowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Rank fragment
 */

public class RankFragment extends LazyFragment {

    /**
     * Holds every started fragment; RankCallback rebinds each one when new data arrives.
     */
    public static HashSet<RankFragment> fragments = new HashSet<>();
    /**
     * Latest ranking shared by all instances; null until the first response and again after the
     * last fragment stops, which also lets RankRefresher poll outside trading time.
     */
    public static RankResponse rankData;
    public static DelayTimer refresher = new RankRefresher(10000L);

    public String rankType = "";
    public View emptyView;
    public View noDataView;
    public RecyclerView recyclerView;
    public BaseMultiTypeAdapter<Object> adapter;
    public StockExpandShadowLayout expandLayout;

    public static void reloadRank(RankFragment fragment) {
        fragment.bindData();
    }

    public static RankFragment newInstance(String rankType) {
        Bundle _bundle = new Bundle();
        _bundle.putString("rank_type", rankType);
        RankFragment rankFragment = new RankFragment();
        rankFragment.setArguments(_bundle);
        return rankFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for rank pushes from RankCallback; onStop removes it again.
        fragments.add(this);
        if (getUserVisibleHint()) {
            refresher.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        fragments.remove(this);
        if (fragments.size() == 0) {
            rankData = null;
        }
        // Stops the shared refresher on every onStop, even while other fragments remain
        // registered; a later onStart while visible, or setUserVisibleHint(true), starts it again.
        refresher.stop();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Only a true hint starts the refresher; a false hint leaves it running.
        if (visible) {
            refresher.start();
        }
    }

    public final void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rank_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
        adapter = new RankAdapter(RankFragment.this);
        emptyView = rootView.findViewById(R.id.empty_view);
        recyclerView.setAdapter(adapter);
        expandLayout = rootView.findViewById(R.id.expand_shadow_list);
        expandLayout.setAdapter(adapter);
        noDataView = rootView.findViewById(R.id.loading_view);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public final void bindData() {
        // Skips binding when getActivity() is null or no rank data has arrived yet.
        if (getActivity() == null) {
            return;
        }
        if (rankData == null) {
            return;
        }
        List<app.quote.model.MarketQuote.RankStock> rankStocks;
        // Any rankType other than type_up_rank, including the empty default, shows rankDown.
        if ("type_up_rank".equals(rankType)) {
            rankStocks = rankData.rankUp;
        } else {
            rankStocks = rankData.rankDown;
        }
        // With nothing to show, emptyView is hidden and the view found as loading_view is shown;
        // with data the two swap.
        if (CollectionUtils.isNullOrEmpty(rankStocks)) {
            emptyView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            ArrayList<Object> data = new ArrayList<>(25);
            // Collapsed, the rows are the ranked stocks alone; expanded, each stock is followed by
            // its shadow stocks, e.g. A with shadows A1 and A2, then B, gives A, A1, A2, B.
            if (!expandLayout.isExpanded()) {
                data.addAll(rankStocks);
            } else {
                for (app.quote.model.MarketQuote.RankStock stock : rankStocks) {
                    data.add(stock);
                    List<app.quote.model.MarketQuote.RankStock.ShadowStock> shadowStocks = stock.shadowStocks;
                    if (shadowStocks != null && shadowStocks.size() > 0) {
                        data.addAll(stock.shadowStocks);
                    }
                }
            }
            // The same list goes to the expand layout and the adapter, so both show the same rows.
            expandLayout.setList(data);
            adapter.setItems(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rankType = getArguments().getString("rank_type", "");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        initViews(view);
        return view;
    }
}
