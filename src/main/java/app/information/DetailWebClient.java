/*
 * WebView client for the article detail page. It records main-frame load failures in the
 * activity's error and load-state flags and shows or hides the error view when a page finishes. It
 * cancels loads that hit certificate errors. It also intercepts navigation: system links,
 * app-scheme actions and PDFs are handled natively, while other links either stay in this page
 * when native actions are shown or open in a separate WebActivity.
 */
package app.information;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.mellaren.kechuangban.information.WebActivity;
import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.stock.ReadPDFActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.util.SchemeRouter;
import app.util.StringUtils;
import app.util.ViewUtils;

public class DetailWebClient extends WebViewClient {

    public final WebDetailActivity activity;

    public DetailWebClient(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Log.i(WebDetailActivity.getLogTag(activity), "onPageFinished: isError = " + WebDetailActivity.isError(activity));
        // 重置页面状态
        WebDetailActivity.resetPageState(activity);
        // loading消失
        WebDetailActivity.hideLoading(activity);

        // Page setup runs after the state reset and after loading is hidden, and before the loaded
        // flag is set.
        WebDetailActivity.setupPage(activity, webView);

        // 页面加载完成
        WebDetailActivity.setPageLoaded(activity, true);

        // The error flag is set by onReceivedError or onReceivedHttpError during this load and
        // cleared by RefreshClickListener before a reload, so the error view shows only when this
        // load failed.
        WebDetailActivity.getErrorView(activity).setVisibility(WebDetailActivity.isError(activity) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        Log.d(WebDetailActivity.getLogTag(activity), "onPageStarted");
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
        super.onReceivedError(webView, errorCode, s, s1);

        Log.i(WebDetailActivity.getLogTag(activity), "onReceivedError: s = " + s + "  s1 = " + s1);

        // 这里先判断是不是主页面加载出错，子页面（页面上的广告、iframe）加载出错不判断
        if (webView.getUrl() == null || !webView.getUrl().equals(s1)) {
            return;
        }

        // Setting load state 0 together with the error flag marks the main page as failed, which
        // makes onPageFinished show the error view.
        WebDetailActivity.setLoadState(activity, 0);
        // 标志位，加载出错
        WebDetailActivity.setError(activity, true);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);

        // 判断是不是主页面
        if (webView.getUrl() == null || !webView.getUrl().equals(request.getUrl().toString())) {
            return;
        }

        // http error
        if (errorResponse.getStatusCode() >= 400) {
            // Status codes of 400 and above, such as 404 or 500, mark the main page as failed in
            // the same way as onReceivedError; 2xx and 3xx responses are left alone.
            WebDetailActivity.setLoadState(activity, 0);
            WebDetailActivity.setError(activity, true); // 加载出错
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书校验失败时不继续加载
        sslErrorHandler.cancel();
        Log.i(WebDetailActivity.getLogTag(activity), "onReceivedSslError: ");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.i(WebDetailActivity.getLogTag(activity), "shouldOverrideUrlLoading: url = " + url);
        // 重置页面状态
        WebDetailActivity.resetPageState(activity);

        // A null URL is left to the WebView to handle normally.
        if (url == null) {
            return false;
        }

        // The flag is cleared first so it describes only this navigation, not an earlier one.
        WebDetailActivity.setRedirect(activity, false);

        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        Log.i(WebDetailActivity.getLogTag(activity), "shouldOverrideUrlLoading: isRedirect0");
        if (hitTestResult.getType() == 0) {
            // 未知的点击类型视为重定向
            WebDetailActivity.setRedirect(activity, true);
        }

        // 电话、邮件和下载链接
        if (url.startsWith("tel") || url.startsWith("mailto") || url.endsWith(".apk") || url.endsWith(".download")) {
            // These are passed to the system instead of loading in the page, and handling ends
            // here.
            SchemeRouter.openInBrowser(WebDetailActivity.getContext(activity), url);
            return true;
        } else if (url.contains("error?message")) {
            // This branch has no return, so after the decoded toast the URL still reaches the
            // native-actions check at the end and may load or open in WebActivity.
            SchemeRouter.showDecodedToast(activity, url);
        } else if (url.startsWith("chinastarmarket://")) {
            // For PDF links inside the app scheme, only the url query parameter is handed to the
            // PDF reader, not the scheme URL itself.
            if (url.toLowerCase().endsWith(".pdf")) {
                String pdfUrl = Uri.parse(url).getQueryParameter("url");
                ReadPDFActivity.start(WebDetailActivity.getContext(activity), pdfUrl);
                return true;
            }
            // subjectunfollow? does not contain subjectfollow? as a substring, and
            // articleuncollect? does not contain articlecollect?, so each pair of branches cannot
            // both match. The value passed to handleCollect is the current state, the same one the
            // native star button passes.
            if (url.contains("subjectfollow?")) {
                // 关注专栏
                WebDetailActivity.handleFollow(activity, "subjectfollow", url);
                return true;
            } else if (url.contains("subjectunfollow?")) {
                // 取消关注专栏
                WebDetailActivity.handleFollow(activity, "subjectunfollow", url);
                return true;
            } else if (url.contains("articlecollect?")) {
                // 文章收藏状态 0
                WebDetailActivity.handleCollect(activity, 0);
                return true;
            } else if (url.contains("articleuncollect?")) {
                // 文章取消收藏状态 1
                WebDetailActivity.handleCollect(activity, 1);
                return true;
            } else if (url.contains("share?to=")) {
                // The platform comes from the to parameter. A blank value or a fast repeat tap
                // skips sharing.
                String type = Uri.parse(url).getQueryParameter("to");
                Log.d(WebDetailActivity.getLogTag(activity), "queryType=" + type);
                if (StringUtils.isNotBlank(type) && !ViewUtils.isFastClick()) {
                    // 文章分享
                    WebDetailActivity.handleShare(activity, type);
                }
            } else if (url.contains("imgclick?")) {
                WebDetailActivity.openImage(activity, url);
            } else {
                Log.i(WebDetailActivity.getLogTag(activity), "dealSchemaUrl: ");
                // Any other app-scheme URL goes to the general scheme handler with the activity's
                // context.
                WebDetailActivity.dealSchemaUrl(WebDetailActivity.getContext(activity), url);
            }
        } else if (url.toLowerCase().contains(".pdf")) {
            // Outside the app scheme, a URL that contains .pdf anywhere opens in the PDF reader,
            // not only one that ends with it. For example, a link ending in .pdf?token=1 also
            // matches.
            ReadPDFActivity.start(WebDetailActivity.getContext(activity), url);
            return true;
        }

        // When native actions are shown, the native bar is rebound and its state refreshed, and
        // the WebView is told to load the URL itself by returning false.
        if (WebDetailActivity.canShowActions(activity)) {
            WebDetailActivity.bindNativeActions(activity);
            WebDetailActivity.updateNativeState(activity);
            return false;
        }

        // Otherwise the navigation is consumed by returning true. Only http and https links open
        // in a separate WebActivity, and any other URL is dropped.
        if (url.startsWith("http") || url.startsWith("https")) {
            WebActivity.start(WebDetailActivity.getContext(activity), url);
        }
        return true;
    }
}
