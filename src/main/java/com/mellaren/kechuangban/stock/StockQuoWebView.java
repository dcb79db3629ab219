/*
 * A com.tencent.smtt.sdk WebView set up for quote pages that also settles touch conflicts with its
 * parent. During construction it configures storage, JavaScript, zoom and focus settings and
 * installs a StockWebViewClient that receives this view. Then it fixes a horizontal threshold at
 * 7/10 of the screen width. A touch to the right of that threshold stops the parent from
 * intercepting, so the page keeps the gesture. Other touches let the parent intercept. stockId and
 * eguanTypeKey are plain fields that callers set.
 */
package com.mellaren.kechuangban.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.mellaren.kechuangban.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.stock.detail.StockWebViewClient;
import app.util.DensityUtils;

public class StockQuoWebView extends WebView {
    /**
     * 是否允许屏蔽父控件拦截
     */
    public boolean parentInterceptEnabled = true;

    /**
     * The context is assigned in the constructor before initView runs, and configureWebView reads
     * it to resolve the background color.
     */
    public Context context ;
    /**
     * x 坐标阈值，触摸位置超过时屏蔽父控件拦截
     */
    public int swipeThreshold;
    /**
     * 股票代码
     */
    public String stockId;

    public String eguanTypeKey;


    public StockQuoWebView(Context context) {
        this(context, null);
    }

    public StockQuoWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockQuoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        // The integer division runs first. A 1080 px wide screen gives 1080/10 = 108, then 108*7 =
        // 756 px. A 1085 px screen also gives 756, because the remainder is dropped.
        swipeThreshold = DensityUtils.getScreenWidth(this.context)  / 10 * 7;

    }

    /**
     * The disallow flag is sent again on every event of a gesture, based on that event's x. x is
     * measured from this view's left edge but compared with a fraction of the screen width. When
     * parentInterceptEnabled is false, the parent may always intercept.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {

        float x = motionEvent.getX(); //触摸位置相对于控件左边的坐标
        //屏蔽掉第一个Parent

        if (parentInterceptEnabled && x > swipeThreshold) {
            getParent().requestDisallowInterceptTouchEvent(true); //禁止父控件拦截
            Log.d("MotionEvent", "屏蔽了父控件");
        } else {//当区域在左边的7/10以内，将事件传递给父控件 first Parent。
            Log.d("MotionEvent", "事件传递给父控件");
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(motionEvent);
    }




    /**
     * After destroy the view must not load or display anything again.
     */
    public void release() {
        this.destroy();
    }

    public final void initView() {
        configureWebView();
    }

    /**
     * With a background color set before any page loads, the area shows the stock background
     * rather than the default white while content arrives.
     */
    public final void configureWebView() {

        setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context,R.color.bg_stock_web));

        WebSettings ws = getSettings();
        ws.setSaveFormData(true); // 保存表单数据
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setJavaScriptEnabled(true); // 是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        ws.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        ws.setSupportMultipleWindows(true); //支持多窗口
        ws.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        ws.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        ws.setSupportZoom(true); // 设置支持缩放
        ws.setBuiltInZoomControls(true); // 设置是否支持缩放
        ws.setDisplayZoomControls(false); // 隐藏缩放按钮
        ws.setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH); // 提高渲染优先级
        ws.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_DEFAULT);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        setFocusable(true); // 设置触摸焦点
        setFocusableInTouchMode(true);
        requestFocusFromTouch();
        requestFocus();// 把焦点给webView
        // The client is given this view, so it can reach the view and its public fields while the
        // page loads.
        setWebViewClient(new StockWebViewClient(this));

    }


    public void setEguanTypeKey(String eguanTypeKey) {
        this.eguanTypeKey = eguanTypeKey;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    /**
     * loadUrl is called directly, with no check on the url.
     */
    public void setUrl(String url) {
        loadUrl(url);
    }

    public com.tencent.smtt.sdk.WebView getWebView() {
        return this;
    }
}
