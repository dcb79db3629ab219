/*
 * Stores a fetched stock quote on StockDetailFragment and passes it to the fragment's popup if one
 * exists.
 */
package app.stock.detail;

import app.http.ApiCallback;
import stock.model.StockQuote;

public class QuoteCallback extends ApiCallback<StockQuote> {

  public final StockDetailFragment fragment;

  public QuoteCallback(final StockDetailFragment stockDetailFragment) {
    fragment = stockDetailFragment;
  }

  @Override
  public void onSuccess(StockQuote data) {
    StockDetailFragment.setStockInfo(fragment, data);

    // The popup gets the info as read back from the fragment after the store, so it shows the new
    // quote.
    if (StockDetailFragment.getPopup(fragment) != null) StockDetailFragment.getPopup(fragment).setData(StockDetailFragment.getStockInfo(fragment));
  }
}
