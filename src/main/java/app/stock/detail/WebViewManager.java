/*
 * Process-wide holder of one StockQuoWebView and one QuoWebView. getInstance returns the single
 * instance created by the nested holder class. init builds both views from the application
 * context, works out the page size and loads each view's start page; after that, drawStock,
 * drawIndex and the evaluate methods run script in those pages. release tears both views down when
 * they exist.
 */
package app.stock.detail;

import android.content.ContextWrapper;
import android.util.Log;

import app.config.AppConfig;
import app.util.AppVersionUtils;
import app.util.DensityUtils;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.mellaren.kechuangban.stock.QuoWebView;
import com.mellaren.kechuangban.stock.StockQuoWebView;

import java.util.Locale;

/**
 * 专门管理 webView
 */

public class WebViewManager {

    public StockQuoWebView stockWebView;
    public QuoWebView quoWebView;
    public float heightDp;
    public float widthDp;

    private static final class SingletonHolder {
        /**
         * Created when the holder class is first used, which happens on the first getInstance
         * call.
         */
        public static WebViewManager INSTANCE = new WebViewManager();

        public static WebViewManager get() {
            return INSTANCE;
        }
    }

    public static WebViewManager getInstance() {
        return SingletonHolder.get();
    }

    public void evaluateStockJs(String js) {
        Log.d("myTag", "evaluateJavascript js=" + js);
        StockQuoWebView mStockWebView = this.stockWebView;
        if (mStockWebView != null) {
            // Calls made before init find the view null and are dropped; the script result goes to
            // a callback that ignores it.
            mStockWebView.getWebView().evaluateJavascript("javascript:" + js, new StockJsCallback(this));
        }
    }

    public QuoWebView getQuoWebView() {
        return quoWebView;
    }

    public StockQuoWebView getStockWebView() {
        return stockWebView;
    }

    public void init() {
        ContextWrapper context = ClsReviewApplication.getInstance();
        stockWebView = new StockQuoWebView(context);
        quoWebView = new QuoWebView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 300 dp to pixels and back, e.g. if dpToPx gives 900 at density 3.0, heightDp is
        // 300.0; widthDp divides the screen width by density, so 1080 at 3.0 gives 360.0.
        heightDp = DensityUtils.dpToPx(context, 300.0F) / density;
        widthDp = DensityUtils.getScreenWidth(context) / density;
        // Sizes must be computed before loadUrls because both are sent in the page addresses.
        loadUrls();
    }

    public void drawIndex() {
        evaluateIndexJs("drawInit()");
    }

    public void drawStock() {
        evaluateStockJs("drawInit()");
    }

    public final void loadUrls() {
        loadStockUrl();
        loadIndexUrl();
    }

    public final void loadIndexUrl() {
        // Loads only when the index view has an inner web view.
        if (quoWebView.getWebView() != null) {
            // Dots are dropped from the version name, e.g. 2.3.1 becomes 231, giving quotationUrl
            // followed by
            // 231/indexportraitinit/android?skinMode=white&androidCHeight=300.0&androidCWidth=360.0.
            String domainUrl = AppConfig.quotationUrl + AppVersionUtils.getVersionName().replace(".", "");
            String path = "indexportraitinit";
            String urlIndex = String.format(Locale.CHINA, "%s/%s/android?skinMode=%s&androidCHeight=%s&androidCWidth=%s",
                    domainUrl, path, "white", heightDp, widthDp);
            Log.d("myTag", "setLoadUrl urlIndex=" + urlIndex);
            quoWebView.getWebView().loadUrl(urlIndex);
        }
    }

    public final void loadStockUrl() {
        String domainUrl = AppConfig.quotationUrl + AppVersionUtils.getVersionName().replace(".", "");
        String path = "stockportraitinit";
        String url = String.format(Locale.CHINA, "%s/%s/android?skinMode=%s&androidCHeight=%s&androidCWidth=%s",
                domainUrl, path, "white", heightDp, widthDp);
        Log.d("myTag", "setLoadUrl url=" + url);
        stockWebView.loadUrl(url);
    }

    public void evaluateIndexJs(String js) {
        QuoWebView mQuoWebView = quoWebView;
        if (mQuoWebView != null && mQuoWebView.getWebView() != null) {
            Log.d("myTag", "evaluateJavascriptIndex js=" + js);
            quoWebView.getWebView().evaluateJavascript("javascript:" + js,
                    new IndexJsCallback(this));
        }
    }

    public void release() {
        QuoWebView mQuoWebView = quoWebView;
        if (mQuoWebView != null) {
            mQuoWebView.destroyWebView();
        }
        StockQuoWebView mStockWebView = stockWebView;
        if (mStockWebView != null) {
            mStockWebView.release();
        }

    }

}
