/*
 * Banner click handler for IndexDetailFragment. It refetches the quote and resets the app bar
 * offset to zero. When the first tab is the one showing, it also reruns that tab's lazy load.
 */
package app.stock.detail;

import app.stats.LazyFragment;
import com.mellaren.kechuangban.stock.widgets.StockDetailBanner;

public class BannerClickListener implements StockDetailBanner.OnBannerClickListener {

  public final IndexDetailFragment fragment;

  public BannerClickListener(final IndexDetailFragment indexDetailFragment) {
    fragment = indexDetailFragment;
  }

  @Override
  public void onBannerClick() {
    IndexDetailFragment.triggerFetchQuote(fragment);
    IndexDetailFragment.triggerResetAppBar(fragment);
    // The size check guards get(0). The cast to LazyFragment holds because page 0 is the
    // StockNewsFragment that setupPager adds first.
    if (IndexDetailFragment.getFragments(fragment) != null && IndexDetailFragment.getFragments(fragment).size() > 0) {
      if (IndexDetailFragment.getPager(fragment).getCurrentItem() == 0) {
        ((LazyFragment) IndexDetailFragment.getFragments(fragment).get(0)).onLazyLoad();
      }
    }
  }
}
