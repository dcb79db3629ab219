/*
 * Handles the listing-steps request for a stock detail screen. A non-null step list is handed to
 * the fragment to render, and the reload view is shown or hidden by the request outcome.
 */
package app.stock.detail;

import android.view.View;

import app.http.ApiCallback;
import stock.model.CheckItem;
import java.util.List;

public class ListingCallback extends ApiCallback<List<CheckItem>> {

    public final StockDetailFragment fragment;

    public ListingCallback(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<CheckItem> result) {
        super.onSuccess(result);
        // A null list leaves the current listing views untouched.
        if(result == null) {
            return;
        }

        StockDetailFragment.showListingFor(fragment, result);
    }

    @Override
    public void onRequestFinished(boolean success) {
        // Success hides the reload view and failure shows it, so the user can retry.
        StockDetailFragment.getInfoView(fragment).setVisibility(success ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onApiError(int apiCode, String message) {

    }

    @Override
    public void onHttpError(int httpErrorCode, String message) {

    }

    @Override
    public void onNoNetwork() {

    }

}
