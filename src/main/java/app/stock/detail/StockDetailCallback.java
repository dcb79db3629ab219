/*
 * Applies the stock quote response to the detail fragment. It stores the quote and updates the
 * banner, then either switches to the listing-steps view for unlisted stocks or fills the top info
 * view.
 */
package app.stock.detail;

import android.view.View;

import app.http.ApiCallback;
import stock.model.StockQuote;

public class StockDetailCallback extends ApiCallback<StockQuote> {

    public final StockDetailFragment fragment;

    public StockDetailCallback(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(StockQuote result) {
        super.onSuccess(result);

        StockDetailFragment.getInfoView(fragment).setVisibility(View.GONE);

        // The quote is stored before updateBanner and refreshView because both read the stored
        // value.
        StockDetailFragment.setStockInfo(fragment, result);
        StockDetailFragment.updateBannerFor(fragment);

        if(result.unlisted) {
            StockDetailFragment.hideTopViewsFor(fragment);
            StockDetailFragment.loadListingFor(fragment);
        } else {
            StockDetailFragment.refreshViewFor(fragment, StockDetailFragment.getStockInfo(fragment));
        }
    }

    @Override
    public void onRequestFinished(boolean success) {
        super.onRequestFinished(success);
        if(!success) {
            StockDetailFragment.getInfoView(fragment).setVisibility(View.VISIBLE);
        }

        // The content layout is hidden after every request, whether it succeeded or not.
        StockDetailFragment.hideContentFor(fragment);
    }

}
