/*
 * Turns the stock lookup result into an F10 page for StockWebFragment: a non-blank result picks
 * the profile or finance address by stockType and posts a task that clears the cache and loads it
 * into the web view. A blank result or a failed request stops the loading animation and shows the
 * default page instead.
 */
package app.stock.detail;

import app.config.AppConfig;
import android.view.View;

import app.http.ApiCallback;
import app.util.DeviceInfo;
import app.util.StringUtils;

import java.util.Locale;

/**
 * Stock info callback for Api
 */
public class StockInfoCallback extends ApiCallback<String> {
    public final StockWebFragment fragment;

    public StockInfoCallback(StockWebFragment stockWebFragment) {
        fragment = stockWebFragment;
    }

    @Override
    public void onSuccess(String data) {
        super.onSuccess(data);
        if (StringUtils.isNotBlank(data)) {
            // The web view is null once onDestroyView has run, so a late response loads nothing.
            if (StockWebFragment.getWebView(fragment) == null) {
                return;
            }
            StockWebFragment.getContainer(fragment).setVisibility(View.GONE);
            switch (StockWebFragment.getStockType(fragment)) {
                // The lookup result fills the s parameter and the device id fills the u parameter
                // of the address.
                case 2: // profile page
                    String url = String.format(Locale.CHINA, "https://" + AppConfig.f10Host + "/index.html?s=%s&p=YOUR_PRODUCT_ID&section=f10&column=profile&u=%s", data, DeviceInfo.getDeviceId(StockWebFragment.getContext(fragment)));
                    // Posting to the web view runs the load on the view's UI thread.
                    StockWebFragment.getWebView(fragment).post(new LoadProfileTask(this, url));
                    break;
                case 3: // finance page
                    String newUrl = String.format(Locale.CHINA, "https://" + AppConfig.f10Host + "/index.html?s=%s&p=YOUR_PRODUCT_ID&section=f10&column=finance&u=%s", data, DeviceInfo.getDeviceId(StockWebFragment.getContext(fragment)));
                    StockWebFragment.getWebView(fragment).post(new LoadFinanceTask(this, newUrl));
                    break;
                // Any other stockType loads no page.
                default:
                    break;
            }
        } else {
            StockWebFragment.dismissLoading(fragment);
            StockWebFragment.getContainer(fragment).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestFinished(boolean success) {
        if (!success) {
            StockWebFragment.dismissLoading(fragment);
            StockWebFragment.getContainer(fragment).setVisibility(View.VISIBLE);
        }
    }
}
