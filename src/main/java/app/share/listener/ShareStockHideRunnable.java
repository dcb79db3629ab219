/*
 * Runs after the stock page has loaded. It hides the web view client's layout and then asks the
 * ShareStockActivity to capture its image, so the capture starts after the layout is set to GONE.
 */
package app.share.listener;

import android.view.View;

import com.mellaren.kechuangban.social.widgets.ShareStockActivity;

public class ShareStockHideRunnable implements Runnable {

    public final ShareStockWebViewClient stockListener;

    public ShareStockHideRunnable(ShareStockWebViewClient stockListener) {
        this.stockListener = stockListener;
    }

    @Override
    public void run() {
        stockListener.layout.setVisibility(View.GONE);
        ShareStockActivity.captureImage(stockListener.activity);
    }


}
