/*
 * Forwards a pull-to-refresh on the layout to CompanyListFragment, which then reloads its company
 * list.
 */
package app.company.ui;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

public class RefreshListener implements RefreshLoadingLayout.OnRefreshListener {

    public final CompanyListFragment fragment;

    public RefreshListener(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CompanyListFragment.runLoadCompanyList(fragment);
    }
}
