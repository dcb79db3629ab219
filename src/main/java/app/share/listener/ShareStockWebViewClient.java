/*
 * Watches the stock page load in the web view. Each time a page finishes loading, it posts a
 * ShareStockHideRunnable with a 500 ms delay, and that runnable hides the layout and captures the
 * activity's image.
 */
package app.share.listener;

import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.mellaren.kechuangban.social.widgets.ShareStockActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ShareStockWebViewClient extends WebViewClient {

    public final ShareStockActivity activity;

    public final FrameLayout layout;

    public ShareStockWebViewClient(ShareStockActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.i("ShareStockActivity", "onPageFinished: ");
        // A Handler made with no arguments is bound to the calling thread's looper, so the
        // runnable runs on that same thread.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new ShareStockHideRunnable(this), 500);
    }

}
