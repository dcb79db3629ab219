/*
 * Web chrome client that keeps the default progress handling and then forwards each progress value
 * to WebActivity.updateProgress.
 */
package app.information;

import com.mellaren.kechuangban.information.WebActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebProgressClient extends WebChromeClient {

    public final WebActivity owner;

    public WebProgressClient(WebActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        owner.updateProgress(i);
    }
}
