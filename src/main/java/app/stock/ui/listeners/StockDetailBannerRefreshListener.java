/*
 * Refresh button handler for a StockDetailBanner. When the banner has a click listener, it spins
 * the refresh icon and then calls that listener's onBannerClick. With no listener set, the click
 * changes nothing.
 */
package app.stock.ui.listeners;

import android.view.View;

import com.mellaren.kechuangban.stock.widgets.StockDetailBanner;

public class StockDetailBannerRefreshListener implements View.OnClickListener {

    public final StockDetailBanner banner;

    public StockDetailBannerRefreshListener(StockDetailBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        if (StockDetailBanner.getBannerClickListener(banner) != null) {
            StockDetailBanner.rotateRefreshIcon(banner);
            StockDetailBanner.getBannerClickListener(banner).onBannerClick();
        }
    }
}
