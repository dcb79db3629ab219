/*
 * Web view client for the share activity. A finished page schedules an empty message to the
 * activity's handler 500 ms later, and each URL load is allowed or blocked based on the hit-test
 * result.
 */
package app.share.listener;

import android.util.Log;

import com.mellaren.kechuangban.social.widgets.ShareWebActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ShareWebViewClient extends WebViewClient {
    public final ShareWebActivity activity;

    public ShareWebViewClient(ShareWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        activity.handler.sendEmptyMessageDelayed(0, 500L);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("ShareWebActivity", "setWebViewClient url=" + url);
        ShareWebActivity.setShareReady(activity, false);
        // Hit-test type 0 (UNKNOWN_TYPE) marks sharing ready and returns false, so the load
        // proceeds. Any other type leaves it not ready and returns true, so the load is blocked.
        if (view.getHitTestResult().getType() == 0) {
            ShareWebActivity.setShareReady(activity, true);
        }
        return !ShareWebActivity.isShareReady(activity);
    }
}
