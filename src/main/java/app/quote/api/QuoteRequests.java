/*
 * Requests the market home-page quote over HTTPS from the relative path kcb_quote/homepage with no
 * parameters, and hands the parsed MarketQuote to the callback.
 */
package app.quote.api;

import app.http.ApiCallback;
import app.http.HttpUtil;
import app.quote.model.MarketQuote;

public class QuoteRequests {

    public static void fetchQuote(ApiCallback<MarketQuote> callback) {
        HttpUtil.getHttps("kcb_quote/homepage", null, callback);
    }
}
