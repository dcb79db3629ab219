/*
 * Fills StockDetailFragment's related-stock list from a shadow stocks response and shows or hides
 * the quote layout to match. Failed requests hide the layout through onRequestFinished.
 */
package app.stock.detail;

import android.view.View;

import app.http.ApiCallback;
import stock.model.RelatedStocks;
import stock.model.ShadowStocksResponse;

import java.util.List;

public class ShadowStocksCallback extends ApiCallback<ShadowStocksResponse> {

  public final StockDetailFragment fragment;

  public ShadowStocksCallback(final StockDetailFragment stockDetailFragment) {
    fragment = stockDetailFragment;
  }

  @Override
  public void onSuccess(ShadowStocksResponse data) {
    super.onSuccess(data);
    List<RelatedStocks> list = data.shadowStocks;
    // Only the first RelatedStocks entry is used. The layout is hidden if the list is null or
    // empty, or if that entry has no related main stocks.
    if (list == null || list.size() == 0 ||
        data.shadowStocks.get(0).relatedMainStocks == null ||
        data.shadowStocks.get(0).relatedMainStocks.size() == 0) {
      StockDetailFragment.getQuoteLayout(fragment).setVisibility(View.GONE);
      return;
    }

    // If the fragment's list or adapter is null, the data is dropped and the layout's visibility
    // is left as it was.
    if (StockDetailFragment.getListingItems(fragment) != null && StockDetailFragment.getRecyclerAdapter(fragment) != null) {
      StockDetailFragment.getQuoteLayout(fragment).setVisibility(View.VISIBLE);

      // The list is cleared and refilled in place, then handed to the adapter.
      StockDetailFragment.getListingItems(fragment).clear();
      StockDetailFragment.getListingItems(fragment).addAll(data.shadowStocks.get(0).relatedMainStocks);
      StockDetailFragment.getRecyclerAdapter(fragment).setItems(StockDetailFragment.getListingItems(fragment));
    }
  }

  /**
   * Errors show nothing here; onRequestFinished covers the failed case by hiding the layout.
   */
  @Override
  public void onApiError(int code, String msg) {
  }

  @Override
  public void onHttpError(int code, String msg) {
  }

  @Override
  public void onRequestFinished(boolean success) {
    if (!success) {
      StockDetailFragment.getQuoteLayout(fragment).setVisibility(View.GONE);
    }
  }
}
