/*
 * Banner click handler for StockDetailFragment. It calls loadQuoteFor and then collapseAppBarFor
 * on the fragment it holds, in that order.
 */
package app.stock.detail;

import com.mellaren.kechuangban.stock.widgets.StockDetailBanner;

public class BannerActionListener implements StockDetailBanner.OnBannerClickListener {

  public final StockDetailFragment fragment;

  public BannerActionListener(final StockDetailFragment detailFragment) {
    fragment = detailFragment;
  }

  @Override
  public void onBannerClick() {
    StockDetailFragment.loadQuoteFor(fragment);
    StockDetailFragment.collapseAppBarFor(fragment);
  }
}
