/*
 * Lazily loaded page listing the companies in one process state, which is picked by a code passed
 * in its arguments. createView inflates the layout, installs a DynamicsItemTypeAdapter and
 * requests the company list. CompanyStatesCallback then fills companyList, the adapter and the
 * blank or list view through the static accessors at the end of the class. The companyCount it
 * records drives an animated title, which is shown when the page becomes visible to the user and
 * hidden when it leaves.
 */
package app.company.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseMultiTypeAdapter;
import app.company.model.ProcessItem;
import app.stats.LazyFragment;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.common.widget.AlphaAnimatorView;
import com.mellaren.kechuangban.company.widgets.CompanyBlankView;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompanyDynamicsFragment extends LazyFragment {

    public int currentId;
    public String tag = "CompanyDynamicsFragment";
    public RefreshLoadingLayout refreshLayout;
    public CompanyBlankView blankView;
    public AlphaAnimatorView titleView;
    public int companyCount;
    public List<Object> companyList = new ArrayList<>();
    public BaseMultiTypeAdapter<Object> adapter;

    /**
     * Only the item's code and name are stored; createView reads the code back as currentId.
     */
    public static CompanyDynamicsFragment newInstance(ProcessItem item) {
        Bundle args = new Bundle();
        CompanyDynamicsFragment fragment = new CompanyDynamicsFragment();
        args.putInt("current_id", item.code);
        args.putString("current_title", item.codeName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The title follows page visibility: it shows the count while the page is visible and is
     * hidden and stopped when the page is swiped away.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showCompanyCount();
        } else {
            hideCompanyCount();
        }
    }

    public final void setupAdapter() {
        adapter = new DynamicsItemTypeAdapter(this);
        refreshLayout.setAdapter(adapter);
    }

    public final void loadCompanies() {
        CompanyApi.loadCompanyList(currentId, new CompanyStatesCallback(this));
    }

    public final void showCompanyCount() {
        // Nothing is shown until createView has found the title view and a non-zero count has
        // arrived; for example, 12 companies give the title 该流程下共有 12 家公司.
        if (titleView == null || companyCount <= 0) return;
        titleView.setTitle(String.format(Locale.CHINA, "该流程下共有 %d 家公司", companyCount));
        titleView.setVisibility(View.VISIBLE);
        titleView.restartAnimation();
    }

    public final void hideCompanyCount() {
        if (titleView == null) return;
        titleView.setVisibility(View.GONE);
        titleView.stopAnimation();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing argument leaves the code at 0.
            currentId = bundle.getInt("current_id", 0);
        }
        View view = inflater.inflate(R.layout.fragment_dynamics_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        blankView = view.findViewById(R.id.blank_view);
        titleView = view.findViewById(R.id.title_view);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setAdapter(adapter);
        refreshLayout.loadData();
        // The adapter must exist before loadCompanies, because the success callback calls setItems
        // on it.
        setupAdapter();
        loadCompanies();
        return view;
    }

    public static CompanyBlankView getBlankView(CompanyDynamicsFragment fragment) {
        return fragment.blankView;
    }

    public static int setCompanyCount(CompanyDynamicsFragment fragment, int companyCount) {
        return fragment.companyCount = companyCount;
    }

    public static void hideTitle(CompanyDynamicsFragment fragment) {
        fragment.hideCompanyCount();
    }

    public static void showTitle(CompanyDynamicsFragment fragment) {
        fragment.showCompanyCount();
    }

    public static List getItems(CompanyDynamicsFragment fragment) {
        return fragment.companyList;
    }

    public static BaseMultiTypeAdapter getAdapter(CompanyDynamicsFragment fragment) {
        return fragment.adapter;
    }

    public static RefreshLoadingLayout getRefreshLayout(CompanyDynamicsFragment fragment) {
        return fragment.refreshLayout;
    }
}
