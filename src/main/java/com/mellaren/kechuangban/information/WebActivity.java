/*
 * Opens the URL passed in the "web_url" extra inside a com.tencent.smtt.sdk WebView, with a title
 * bar offering back, share and close buttons. onCreate reads the URL, initViews wires the buttons,
 * configures the web view and installs its chrome and view clients, then loadUrl starts the page.
 * The back key and goBackOrFinish walk the page history before finishing the activity. onDestroy
 * clears cookies through android.webkit's CookieManager, then detaches and destroys the web view.
 */
package com.mellaren.kechuangban.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.tencent.smtt.sdk.WebView;

import app.information.WebActivityClient;
import app.information.WebBackListener;
import app.information.WebCloseListener;
import app.information.WebProgressClient;
import app.information.WebShareListener;

public class WebActivity extends SwipeBackActivity {
    public final String logTag = "WebActivity";
    public String pageUrl;

    public Context context;
    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleView;
    public View navView;
    public View menuView;

    public static void start(Context context, String webUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", webUrl);
        // Starting an activity from an application or service context requires
        // FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in the current task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The back key steps back through page history first and closes the screen only when there is
     * no earlier page.
     */
    @Override public void onBackPressed() {
        goBackOrFinish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Bundle bundle = getIntent().getExtras();
        // With no extras, pageUrl stays null, and that null is what loadUrl passes to the web
        // view.
        if (bundle != null) pageUrl = bundle.getString("web_url");
        context = this;
        // initViews assigns webView, so it must run before loadUrl.
        initViews();
        loadUrl();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Drop the cookies collected while browsing
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().removeSessionCookies(null);
            CookieManager.getInstance().flush();
            // The view is removed from its parent before destroy, and the field is set to null so
            // later calls such as goBackOrFinish can see it is gone.
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    public final void goBackOrFinish() {
        // After onDestroy the field is null, so this returns without going back or finishing.
        if (webView == null) return;
        if (webView.canGoBack()) webView.goBack();
        else finish();
    }

    public final void showProgress() {
        // The null checks guard against calls made before initViews has found the bar.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public final void updateProgress(int progress) {
        if (progressBar != null) progressBar.setProgress(progress);
    }

    public final void hideProgress() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    public void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.web_progress);

        menuView = findViewById(R.id.web_more);
        titleView = (TextView) findViewById(R.id.web_title);
        navView = findViewById(R.id.web_close);

        // Kept only as a local, since nothing else needs the back button after its listener is
        // set.
        View backView = findViewById(R.id.web_nav_back);
        backView.setOnClickListener(new WebBackListener(this));
        menuView.setOnClickListener(new WebShareListener(this));
        navView.setOnClickListener(new WebCloseListener(this));

        initWebView();
    }

    public final void initWebView() {
        webView = (WebView) findViewById(R.id.web_view);
        // Each opening starts with an empty cache and no back history, so canGoBack is false until
        // the user follows a link.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setSaveFormData(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // The page is laid out at its own viewport width, then zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setAppCacheEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        // Focus is requested so page elements such as form fields can take keyboard input.
        webView.requestFocusFromTouch();
        webView.requestFocus();

        initClients();
    }

    public final void loadUrl() {
        webView.loadUrl(pageUrl);
    }

    public final void initClients() {
        // Both clients are given this activity.
        webView.setWebChromeClient(new WebProgressClient(this));
        WebActivityClient webViewClient = new WebActivityClient(this);
        webView.setWebViewClient(webViewClient);
    }

    public static Context getContext(WebActivity activity) {
        return activity.context;
    }

    public static TextView getTitleView(WebActivity activity) {
        return activity.titleView;
    }

    /**
     * The instance getter returns pageUrl, which is null when no URL extra was passed.
     */
    public String getPageUrl() {
        return pageUrl;
    }

    public static void showProgress(WebActivity activity) {
        activity.showProgress();
    }

    public static void hideProgress(WebActivity activity) {
        activity.hideProgress();
    }
}
