/*
 * Loads a web page into a web view inside a scroll view and captures the scroll view as a JPEG for
 * sharing. onCreate reads an id and a URL from the intent, finds the views, configures the web
 * view and loads either a page built from the id or the raw URL, finishing when neither is
 * present. A ShareWebViewClient and a ShareWebHandler are created with this activity, and the
 * static accessors expose bitmap, container, shareReady and the capture to code holding an
 * instance. The capture writes to the inherited sharePath and then enables the bottom share bar.
 */
package com.mellaren.kechuangban.social.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import android.support.v4.content.ContextCompat;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.NoScrollWebView;
import com.tencent.smtt.sdk.WebSettings;

import app.config.AppConfig;
import app.share.listener.ShareBottomListener;
import app.share.listener.ShareWebCloseListener;
import app.share.listener.ShareWebHandler;
import app.share.listener.ShareWebViewClient;
import app.share.listener.WebValueCallback;
import app.util.BitmapUtils;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

public class ShareWebActivity extends BaseShareActivity {

  public String webId;
  public String webUrl;
  public NoScrollWebView webView;
  public Bitmap bitmap;
  public Context activityContext;
  public ScrollView scrollView;
  public ShareBottomView bottomView;
  public FrameLayout container;
  public boolean shareReady;

  @SuppressLint("HandlerLeak") public Handler handler = new ShareWebHandler(this);

  public static Bitmap getBitmap(ShareWebActivity context) {
    return context.bitmap;
  }

  public static boolean isShareReady(ShareWebActivity context) {
    return context.shareReady;
  }

  public static FrameLayout getContainer(ShareWebActivity context) {
    return context.container;
  }

  /**
   * The stored value is returned so a caller can set and test it in one expression.
   */
  public static boolean setShareReady(ShareWebActivity context, boolean ready) {
    context.shareReady = ready;
    return ready;
  }

  public static void refreshShareImage(ShareWebActivity context) {
    context.captureShareImage();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.e("ShareDialog", "onNewIntent  onActivityResult");
    shareManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_share);
    activityContext = this;

    Intent intent = getIntent();
    if (intent != null) {
      // Either extra may be null; setupWebView decides which one to load.
      webId = intent.getStringExtra("share_data_web_id");
      webUrl = intent.getStringExtra("share_data_web_url");
    }

    initViews();

    overridePendingTransition(R.anim.activity_open, R.anim.activity_no_anim);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    shareManager = null;
    if (bitmap != null) {
      bitmap.recycle();
      bitmap = null;
    }
  }

  public final void initViews() {
    webView = (NoScrollWebView) findViewById(R.id.share_web_view);
    container = (FrameLayout) findViewById(R.id.container);
    bottomView = (ShareBottomView) findViewById(R.id.view_share_bottom);
    bottomView.getShareCancelBtn().setOnClickListener(new ShareWebCloseListener(this));
    bottomView.setListener(new ShareBottomListener(this));
    scrollView = (ScrollView) findViewById(R.id.scroll_view);
    setupWebView();
  }

  public final void setupWebView() {
    // With the extension present its scroll bars are kept from fading; otherwise the platform
    // WebView is told to draw the whole document, so content outside the visible area can appear
    // in the capture.
    if (webView.getX5WebViewExtension() != null) {
      webView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
    } else {
      WebView.enableSlowWholeDocumentDraw();
    }

    com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
    settings.setDomStorageEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setJavaScriptEnabled(true);
    settings.setDefaultTextEncodingName("UTF-8");
    settings.setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH);
    // No cache, no app cache and no saved form data, so each share loads the page fresh; mixed
    // content mode 0 is the platform's always-allow value.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setAppCacheEnabled(false);
    settings.setSaveFormData(false);
    settings.setLoadsImagesAutomatically(true);
    settings.setMixedContentMode(0);
    webView.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_background));
    setWebClient();
    // Evaluated right after the client is set; the result goes to a WebValueCallback bound to this
    // activity.
    webView.evaluateJavascript("javascript:stopAllEvent()", new WebValueCallback(this));

    // A non-blank id takes precedence, so startWithUrl, which passes both, loads the id page
    // unless the id is blank.
    if (StringUtils.isNotBlank(webId)) {
      float webW =
          DensityUtils.getScreenWidth(activityContext) - DensityUtils.dp2px(activityContext, 40.0F) * 2;
      float oriW = DensityUtils.getScreenWidth(activityContext);
      float ratio = webW / oriW;
      ratio = ratio > 0 ? ratio : 0f;
      String webViewUrl = ViewUtils.buildShareText(AppConfig.quoteBaseUrl, webId) + "&androidFSize=" + (ratio * 100);
      Log.d("ShareWebActivity", "loadUrl: url = " + webViewUrl);
      webView.loadUrl(webViewUrl);
    } else if (StringUtils.isNotBlank(webUrl)) {
      Log.d("ShareWebActivity", "loadUrl: url = " + webUrl);
      webView.loadUrl(webUrl);
    } else {
      finish();
    }
  }

  public final void setWebClient() {
    ShareWebViewClient client = new ShareWebViewClient(this);
    webView.setWebViewClient(client);
  }

  public final void captureShareImage() {
    try {
      // The scroll view, not the web view alone, is captured. On failure a message is shown and
      // the container hidden, but the activity stays open.
      bitmap = BitmapUtils.captureView(scrollView);
      Log.d("ShareDialog", "shareWebView mSharePath=" + sharePath);
      BitmapUtils.saveJpeg(bitmap, sharePath);
      bottomView.setReady(true);
    } catch (OutOfMemoryError | Exception e) {
      ViewUtils.showImageFailed(activityContext);
      container.setVisibility(View.GONE);
    }
  }

  /**
   * Only the id is passed, so setupWebView builds the URL from it.
   */
  public static void start(Context context, String id) {
    Intent intent = new Intent(context, ShareWebActivity.class);
    intent.putExtra("share_data_web_id", id);
    context.startActivity(intent);
  }

  public static void startWithUrl(Context context, String id, String url) {
    Intent intent = new Intent(context, ShareWebActivity.class);
    intent.putExtra("share_data_web_id", id);
    intent.putExtra("share_data_web_url", url);
    context.startActivity(intent);
  }
}
