/*
 * Share button handler for a StockDetailBanner. It logs the click, then calls the banner's static
 * openScreenShot with the banner and the banner's own context.
 */
package app.stock.ui.listeners;

import android.util.Log;
import android.view.View;

import com.mellaren.kechuangban.stock.widgets.StockDetailBanner;

public class StockDetailBannerShareListener implements View.OnClickListener {

    public final StockDetailBanner banner;

    public StockDetailBannerShareListener(StockDetailBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        Log.i("StockDetailBanner", "onClick: ivShare ");
        StockDetailBanner.openScreenShot(banner, banner.getContext());
    }
}
