/*
 * Applies a company list result to a CompanyDynamicsFragment. It switches between the blank view
 * and the list, stores the count for the title, and replaces the list items.
 */
package app.company.ui;

import android.view.View;

import app.company.model.CompanyListData;
import app.http.ApiCallback;

public class CompanyStatesCallback extends ApiCallback<CompanyListData> {

    public final CompanyDynamicsFragment fragment;

    public CompanyStatesCallback(CompanyDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CompanyListData data) {
        // A zero count shows the blank view and hides both the list and the count title.
        if (data.count == 0) {
            CompanyDynamicsFragment.getBlankView(fragment).setVisibility(View.VISIBLE);
            CompanyDynamicsFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
            CompanyDynamicsFragment.hideTitle(fragment);
        } else {
            CompanyDynamicsFragment.setCompanyCount(fragment, data.count);
            // The count title is shown right away only when isVisible() returns true.
            if (fragment.isVisible()) {
                CompanyDynamicsFragment.showTitle(fragment);
            }
            CompanyDynamicsFragment.getBlankView(fragment).setVisibility(View.GONE);
            CompanyDynamicsFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
        }
        // The items are replaced in both branches, so the adapter always holds the latest
        // response.
        CompanyDynamicsFragment.getItems(fragment).clear();
        CompanyDynamicsFragment.getItems(fragment).addAll(data.companyList);
        CompanyDynamicsFragment.getAdapter(fragment).setItems(CompanyDynamicsFragment.getItems(fragment));
        CompanyDynamicsFragment.getRefreshLayout(fragment).showContent();
    }
}
