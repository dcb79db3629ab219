package app.stock.detail;

/**
 * Loads the F10 profile page into the stock web view
 */
public class LoadProfileTask implements Runnable {

    public final StockInfoCallback owner;
    public final String url;

    public LoadProfileTask(StockInfoCallback stockInfoCallback, String targetUrl) {
        owner = stockInfoCallback;
        url = targetUrl;
    }

    @Override
    public void run() {
        // The cache, disk files included, is cleared before every load, so the page is always
        // fetched anew.
        StockWebFragment.getWebView(owner.fragment).clearCache(true);
        StockWebFragment.getWebView(owner.fragment).loadUrl(url);
    }
}
