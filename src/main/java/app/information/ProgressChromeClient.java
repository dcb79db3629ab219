/*
 * Forwards every load-progress update reported by the WebView, from 0 to 100, to the detail
 * activity's setProgress after the default handling has run.
 */
package app.information;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class ProgressChromeClient extends WebChromeClient {

    public final WebDetailActivity activity;

    public ProgressChromeClient(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        WebDetailActivity.setProgress(activity, progress);
    }
}
