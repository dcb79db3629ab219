/*
 * Back button handler for a StockDetailBanner. It casts the banner's context to an Activity and
 * calls onBackPressed, so the banner must be hosted in an Activity context.
 */
package app.stock.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.mellaren.kechuangban.stock.widgets.StockDetailBanner;

public class StockDetailBannerBackListener implements View.OnClickListener {

    public final StockDetailBanner banner;

    public StockDetailBannerBackListener(StockDetailBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        ((Activity) banner.getContext()).onBackPressed();
    }
}
