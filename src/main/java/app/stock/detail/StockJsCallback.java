package app.stock.detail;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Stock js result callback
 */
public class StockJsCallback implements ValueCallback<String> {
    public final WebViewManager owner;

    public StockJsCallback(WebViewManager manager) {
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
