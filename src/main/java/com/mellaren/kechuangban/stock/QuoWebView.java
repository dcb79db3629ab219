/*
 * FrameLayout that inflates a layout holding a web view, configures it at construction, exposes it
 * through getWebView and loads pages with setUrl. eguanType and stockId are only stored here, and
 * the QuoWebViewClient is created with this view. destroyWebView detaches and destroys the web
 * view and nulls the field, after which getWebView returns null and setUrl must not be called.
 */
package com.mellaren.kechuangban.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.support.v4.content.ContextCompat;

import com.mellaren.kechuangban.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.stock.detail.QuoWebViewClient;

public class QuoWebView extends FrameLayout {

  public Context context;
  public WebView webView;
  public String eguanType;
  public String stockId;

  public QuoWebView(Context context) {
    this(context, null);
  }

  public QuoWebView(Context context, AttributeSet attr) {
    this(context, attr, 0);
  }

  public QuoWebView(Context context, AttributeSet attr, int defStyleAttr) {
    super(context, attr, defStyleAttr);
    this.context = context;
    createWebView();
  }

  public void destroyWebView() {
    // The web view is expected to still have a parent, since it is removed from it before destroy.
    if (webView != null) {
      webView.removeAllViews();
      ((ViewGroup) webView.getParent()).removeView(webView);
      webView.setTag(null);
      webView.destroy();
      // Nulling the field makes a second destroyWebView call do nothing.
      webView = null;
    }
  }

  public final void createWebView() {
    // With attachToRoot true the returned view is this frame, and findViewById searches the
    // inflated children.
    View view = LayoutInflater.from(context).inflate(R.layout.view_quo_web_view, this, true);
    webView = (WebView) view.findViewById(R.id.webView);
    configureWebView();
  }

  public final void configureWebView() {
    webView.setBackgroundColor(ContextCompat.getColor(context, R.color.secondary_background));
    com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
    // Form data, DOM storage, database and app cache are kept, pages may open windows, and zoom
    // gestures work while the on-screen zoom controls stay hidden.
    settings.setSaveFormData(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setAppCacheEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setSupportMultipleWindows(true);//支持多窗口
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setSupportZoom(true);//支持缩放
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH); //提高渲染优先级高
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    webView.setFocusable(true);
    webView.setFocusableInTouchMode(true);
    webView.requestFocusFromTouch();
    webView.requestFocus();
    webView.setWebViewClient(new QuoWebViewClient(this));
  }

  public WebView getWebView() {
    return webView;
  }

  public void setEguanType(String eguanType) {
    this.eguanType = eguanType;
  }

  public void setStockId(String stockId) {
    this.stockId = stockId;
  }

  public void setUrl(String url) {
    webView.loadUrl(url);
  }
}
