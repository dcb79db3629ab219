/*
 * Callback for CompanyListFragment's process-states request: a successful result goes to the
 * fragment for grouping, and when the request ends the first page is requested.
 */
package app.company.ui;

import app.company.model.ProcessData;
import app.http.ApiCallback;

public class CompanyDataCallback extends ApiCallback<ProcessData> {

    public final CompanyListFragment fragment;

    public CompanyDataCallback(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ProcessData data) {
        CompanyListFragment.runGroupProcessItems(fragment, data);
    }

    /**
     * The success flag is ignored, so the first page loads even when the states request fails.
     */
    @Override
    public void onRequestFinished(boolean success) {
        CompanyListFragment.runRequestFirstPage(fragment);
    }

}
