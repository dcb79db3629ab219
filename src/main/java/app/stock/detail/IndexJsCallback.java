package app.stock.detail;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Index js result callback
 */
public class IndexJsCallback implements ValueCallback<String> {
    public final WebViewManager owner;

    public IndexJsCallback(WebViewManager manager) {
        owner = manager;
    }

    /**
     * Script results are ignored. Evaluation is fire-and-forget.
     */
    @Override
    public void onReceiveValue(String s) {
        // Nothing to do here.
    }
}
