/*
 * Click listener that opens StockDetailFragment's detail popup for the fragment it was created
 * with.
 */
package app.stock.detail;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

  public final StockDetailFragment fragment;

  public ActionClickListener(final StockDetailFragment stockDetailFragment) {
    fragment = stockDetailFragment;
  }

  @Override
  public void onClick(View view) {
    StockDetailFragment.showDetailPopupFor(fragment);
  }
}
