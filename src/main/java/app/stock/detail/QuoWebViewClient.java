/*
 * Web view client for the quote web view. It decides by URL prefix whether a link is blocked,
 * routed inside the app, or loaded in the page.
 */
package app.stock.detail;

import android.content.Context;
import android.view.View;

import app.util.SchemeRouter;
import com.mellaren.kechuangban.stock.QuoWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class QuoWebViewClient extends WebViewClient {

  public final QuoWebView fragmentView;

  public QuoWebViewClient(final QuoWebView quoWebView) {
    fragmentView = quoWebView;
  }

  @Override
  public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    Context context = null;
    // The context comes from the view's parent. While the view is detached there is no context, so
    // every load is blocked by returning true.
    View parent = (View) fragmentView.getParent();
    if (parent != null) context = parent.getContext();
    if (context == null) return true;

    // Landscape-detail links are dropped, "chinastarmarket:" links go to the router, and all other URLs
    // load in the view.
    if (url.startsWith("chinastarmarket://stockDetailLandscape")) {
      return true;
    }

    // This check comes after the landscape prefix, so landscape links never reach the router.
    if (url.startsWith("chinastarmarket:")) {
      SchemeRouter.handleSchemeSimple(url, context);
      return true;
    }

    // Returning false lets the web view load the URL itself.
    return false;
  }
}
