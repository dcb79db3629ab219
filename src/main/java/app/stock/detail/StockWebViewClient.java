/*
 * Resources whose address contains five_grade or volume_detail turn the stock view's
 * parentInterceptEnabled on, and any other resource except mline_1 turns it off. Navigation to the
 * app scheme is consumed rather than loaded, and other addresses are left to the web view.
 */
package app.stock.detail;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.util.SchemeRouter;

import com.mellaren.kechuangban.stock.StockQuoWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web view client of the stock quote web view: toggles its intercept flag by the loaded resource
 * and routes app scheme links.
 */
public class StockWebViewClient extends WebViewClient {

    public final StockQuoWebView webView;

    public StockWebViewClient(StockQuoWebView stockQuoWebView) {
        webView = stockQuoWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView webView, final String url) {
        super.onLoadResource(webView, url);
        Log.i("StockQuoWebView", "onLoadResource: s = " + url);
        // Resources containing mline_1 leave the flag as the previous resource set it.
        if (url.contains("mline_1")) return;

        if (url.contains("five_grade") || url.contains("volume_detail")) {
            // The parameter named webView shadows the field, so the flag is set on the
            // StockQuoWebView through this.webView.
            this.webView.parentInterceptEnabled = true;
        } else {
            this.webView.parentInterceptEnabled = false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context mContext = null;
        final View parent = (View) webView.getParent();
        if (parent != null) {
            mContext = parent.getContext();
        }
        // Without a parent there is no context to route with, so the navigation is consumed and
        // nothing happens.
        if (mContext == null) {
            return true;
        }
        if (url.startsWith("chinastarmarket://stockDetailLandscape")) {
            // landscape requests are swallowed
            return true;
        } else if (url.startsWith("chinastarmarket:")) {
            SchemeRouter.handleSchemeSimple(url, mContext);
            return true;
        } else {
            // Non-app addresses return false and load in the web view.
            return false;
        }
    }
}
