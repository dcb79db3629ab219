/*
 * Receives a stock quote for IndexDetailFragment: on success it hides the to-top button and passes
 * the quote to showQuoteOf, and on a failed request it shows that button again.
 */
package app.stock.detail;

import android.view.View;

import app.http.ApiCallback;
import stock.model.StockQuote;

/**
 * Header data callback
 */
public class HeaderDataCallback extends ApiCallback<StockQuote> {

    public final IndexDetailFragment owner;

    public HeaderDataCallback(IndexDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(StockQuote stockQuote) {
        super.onSuccess(stockQuote);
        IndexDetailFragment.getToTopButton(owner).setVisibility(View.GONE);
        IndexDetailFragment.showQuoteOf(owner, stockQuote);
    }

    @Override
    public void onRequestFinished(boolean success) {
        super.onRequestFinished(success);
        if (!success) {
            IndexDetailFragment.getToTopButton(owner).setVisibility(View.VISIBLE);
        }
    }
}
