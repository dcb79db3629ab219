/*
 * Shows an F10 web page for one stock in an X5 web view. newInstance stores stock_id and
 * stock_type; onCreate reads them and caches the context; onCreateView configures the web view,
 * starts the name lookup through StockInfoCallback and plays the loading animation. That callback
 * builds the page address and loads it, or shows the default page. The animation stops when a page
 * finishes, when shouldOverrideUrlLoading is called, or when the lookup fails. App scheme links
 * are routed through dispatchUrl, and onDestroyView destroys the web view and nulls the field so a
 * late callback skips loading.
 */
package app.stock.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.util.SchemeRouter;
import app.util.StringUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.mellaren.kechuangban.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class StockWebFragment extends Fragment {

    public WebView webView;
    public LottieAnimationView loadingView;
    public String stockId;
    public NestedScrollView scrollView;
    public Context context;
    public LinearLayout container;
    public int stockType;
    public boolean loaded;

    /**
     * Static accessors used by StockInfoCallback and the page-loading tasks to reach this
     * fragment's views and settings.
     */
    public static LinearLayout getContainer(StockWebFragment fragment) {
        return fragment.container;
    }

    public static int getStockType(StockWebFragment fragment) {
        return fragment.stockType;
    }

    public static Context getContext(StockWebFragment fragment) {
        return fragment.context;
    }

    public static WebView getWebView(StockWebFragment fragment) {
        return fragment.webView;
    }

    public static void dismissLoading(StockWebFragment fragment) {
        fragment.hideLoading();
    }

    public static void handleUrl(StockWebFragment fragment, String url) {
        fragment.dispatchUrl(url);
    }

    /**
     * stock_id and stock_type are read back in onCreate.
     */
    public static StockWebFragment newInstance(String stockId, int stockType) {
        Bundle args = new Bundle();
        args.putString("stock_id", stockId);
        args.putInt("stock_type", stockType);
        StockWebFragment fragment = new StockWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Detaches the web view from its parent, destroys it and nulls the field; the null is what
     * StockInfoCallback checks before loading.
     */
    public final void destroyWebView() {
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.destroy();  // 彻底销毁 webview
            webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyWebView();
    }

    public final void handleErrorUrl(String url, WebView webView) {
        final String param = Uri.decode(url).substring(url.lastIndexOf("=") + 1);
        if ("reload".equals(param)) {
            webView.reload();
        } else {
            Toast.makeText(getContext(), param, Toast.LENGTH_SHORT).show();
        }
    }

    public final void dispatchUrl(String url) {
        // Addresses containing error?message carry a reload request or a message to show; all
        // other addresses go to SchemeRouter with the cached context.
        if (url.contains("error?message")) {
            handleErrorUrl(url, webView);
        } else {
            SchemeRouter.handleSchemeSimple(url, context);
        }
    }

    public final void hideLoading() {
        loadingView.cancelAnimation();
        loadingView.setVisibility(View.GONE);
    }

    public final void loadData() {
        // Clears loaded and starts the lookup whose result StockInfoCallback turns into the page
        // address.
        loaded = false;
        StockApi.fetchStockName(stockId, new StockInfoCallback(StockWebFragment.this));
    }

    public final void showLoading() {
        loadingView.playAnimation();
        loadingView.setVisibility(View.VISIBLE);
    }

    public final void initViews(View rootView) {
        loadingView = rootView.findViewById(R.id.progress_bar);
        container = rootView.findViewById(R.id.def_page);
        webView = rootView.findViewById(R.id.stock_web_view);
        scrollView = rootView.findViewById(R.id.scrollView);
        // Uses the context field, so onCreate must have run first.
        webView.setBackgroundColor(context.getResources().getColor(R.color.bgWhite));
        // The X5 extension can be absent, so the scrollbar setting is applied only when it exists.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        //启用支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //支持缩放
        webView.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        //缓存
        webView.getSettings().setCacheMode(2);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocusFromTouch();
        webView.requestFocus();

        ShellWebViewClient shellWebViewClient = new ShellWebViewClient();
        webView.setWebViewClient(shellWebViewClient);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Cached for dispatchUrl and for the static getContext that StockInfoCallback uses to read
        // the device id.
        context = getContext();
        if (bundle != null) {
            stockId = bundle.getString("stock_id");
            stockType = bundle.getInt("stock_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_web_view, container, false);
        // Views are set up before loadData because StockInfoCallback uses the web view and the
        // container.
        initViews(view);
        loadData();
        showLoading();
        return view;
    }

    /**
     * Web view client that stops the loading animation and intercepts app scheme links.
     */
    class ShellWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            StockWebFragment.dismissLoading(StockWebFragment.this);
            Log.d("StockWebFragment", "ShellWebChromeClient WebViewClient onPageFinished");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each call hides the loading animation, even when the address is then left to the web
            // view.
            StockWebFragment.dismissLoading(StockWebFragment.this);
            if (StringUtils.isBlank(url)) {
                return false;
            }
            // App scheme links are handled in the app and consumed; other addresses return false
            // so the web view handles them.
            if (url.startsWith("chinastarmarket://")) {
                StockWebFragment.handleUrl(StockWebFragment.this, url);
                return true;
            }
            return false;
        }
    }
}
