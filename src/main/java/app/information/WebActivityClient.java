/*
 * WebView client for the general web screen. It shows progress while a page loads, then sets the
 * title from the page and hides the progress. App-scheme links go to the scheme router and stock
 * market links open the native stock screen; everything else loads in the WebView.
 */
package app.information;

import android.graphics.Bitmap;
import android.util.Log;

import com.mellaren.kechuangban.information.WebActivity;
import com.mellaren.kechuangban.stock.StockDetailActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.util.SchemeRouter;
import app.util.StringUtils;

public class WebActivityClient extends WebViewClient {

    public final WebActivity activity;

    public WebActivityClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        Log.i("WebActivity", "onPageFinished: ");

        WebActivity.getTitleView(activity).setText(view.getTitle());
        WebActivity.hideProgress(activity);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("WebActivity", "onPageStarted");

        WebActivity.showProgress(activity);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String s) {
        Log.i("WebActivity", "shouldOverrideUrlLoading: s = " + s);

        // A blank URL is left to the WebView by returning false.
        if (StringUtils.isBlank(s)) {
            return false;
        }

        if (s.startsWith("chinastarmarket://")) {
            SchemeRouter.handleSchemeSimple(s, WebActivity.getContext(activity));
            return true;
        }

        if (s.contains("/stock/market/")) {
            // The stock code is the text after the last slash. For example, a URL ending in
            // /stock/market/XYZ gives XYZ, and any query string after that slash stays in the
            // code.
            String code = s.substring(s.lastIndexOf("/") + 1);
            StockDetailActivity.start(WebActivity.getContext(activity), code);
            return true;
        }

        // Every other URL is left to the WebView, which triggers onPageStarted and onPageFinished
        // and so updates the progress and the title.
        return false;
    }
}
