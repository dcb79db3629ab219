/*
 * Static request builders for stock, index, news and company endpoints. Each one packs its
 * arguments into a parameter map and hands the map and the callback to HttpUtil, which runs the
 * request and delivers the typed result to the given ApiCallback. Most of them use HttpUtil's
 * path-based helpers. fetchStockName and fetchStockNews instead build a full URL against a
 * configured host with buildUrl and enqueue it directly.
 */
package app.stock.detail;

import android.util.Log;

import app.config.AppConfig;
import app.http.ApiCallback;
import app.http.HttpUtil;
import stock.model.Article;
import stock.model.CheckItem;
import stock.model.NewsResponse;
import stock.model.RankResponse;
import stock.model.RelatedStock;
import stock.model.ShadowStocksResponse;
import stock.model.StockQuote;
import stock.model.WeatherResponse;
import app.util.QueryRequest;

import okhttp3.HttpUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockApi {

  /**
   * fields is a comma-separated list, such as the one IndexDetailFragment sends, and symbol picks
   * the index.
   */
  public static void  fetchIndexBasic(final String fields, final String symbol, ApiCallback<StockQuote> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("fields", fields);
    params.put("symbol", symbol);
    HttpUtil.getHttps("/quote/index/basic", params, callback);
  }

  public static void  fetchStockBasic(final String fields, final String symbol, ApiCallback<StockQuote> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("fields", fields);
    params.put("symbol", symbol);
    HttpUtil.getHttps("/quote/stock/basic", params, callback);
  }

  public static void fetchShadowStocks(String symbol, ApiCallback<ShadowStocksResponse> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("symbol", symbol);
    HttpUtil.getHttps("kcb_quote/stock/shadow_stocks", params, callback);
  }

  public static void fetchStockName(String id, ApiCallback<String> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("symbol", id);
    // This request uses plain http against AppConfig.kpb3Host rather than a path-based helper.
    HttpUrl url = HttpUtil.buildUrl("http", AppConfig.kpb3Host, "kcb_quote/stocks/name/tl2hs", params);
    HttpUtil.enqueueGet(url, callback);
  }

  public static void fetchArticles(final String id, final long time, ApiCallback<List<Article>> callback) {
    // Sends an empty parameter map through HttpUtil.getSigned.
    HttpUtil.getSigned("/v3/transaction/articles", new HashMap<>(), callback);
  }

  public static void fetchWeather(String id, ApiCallback<WeatherResponse> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("ticker_symbol", id);
    HttpUtil.getHttp("/company/weather", params, callback);
  }

  public static void fetchUpDownRanking(ApiCallback<RankResponse> callback) {
    Map<String, Object> params = new HashMap<>();
    // Asks for entries 0 through 1000 in a single request.
    params.put("start", 0);
    params.put("end", 1000);
    HttpUtil.getHttps("/kcb_quote/limit/up_or_down_ranking", params, callback);
  }

  public static void fetchStockNews(List<String> stocks, final int offset, ApiCallback<NewsResponse> callback) {
    // Each symbol is lowercased in place, so the caller's list is changed too.
    for(int i = 0; i < stocks.size(); i ++) {
      stocks.set(i, stocks.get(i).toLowerCase());
    }
    // The query is serialized to JSON and sent as the single q parameter: method news.symbols,
    // type ANN, at most 10 items starting at offset.
    String query = new QueryRequest()
        .setMethod("news.symbols")
        .setMtime(1L)
        .setSymbols(stocks)
        .setType("ANN")
        .setLimit(10)
        .setOffset(offset)
        .toJson();
    Map<String, Object> params = new HashMap<>();
    params.put("q", query);
    Log.i("getStockAffiche", "getStockAffiche: q = "+query);

    HttpUrl url = HttpUtil.buildUrl("https", AppConfig.kpbHost, "/kql", params);
    HttpUtil.enqueueGet(url, callback);
  }

  /**
   * 批量获取多只股票的基本信息
   */
  public static void fetchBatchBasic(List<String> symbols, final String fields, ApiCallback<HashMap<String, RelatedStock>> callback) {
    Map<String, Object> params = new HashMap<>();
    // A null or empty list returns before any request is made, so the callback is never called.
    if (symbols == null || symbols.size() == 0) {
      return;
    }

    // List.toString gives a bracketed, comma-and-space list. For symbols 600001 and 688002 it
    // gives [600001, 688002]. Cutting off the brackets and removing spaces leaves 600001,688002.
    String result = symbols.toString();
    params.put("symbol", result.substring(1, result.length() - 1).replaceAll(" ",""));
    params.put("fields", fields);
    HttpUtil.getHttps("/quote/stock/batch_basic", params, callback);
  }

  public static void fetchCourse(String id, ApiCallback<List<CheckItem>> callback) {
    Map<String, Object> params = new HashMap<>();
    // Uses the ticker_symbol key, the same as fetchWeather.
    params.put("ticker_symbol", id);
    HttpUtil.getHttp("/company/course", params, callback);
  }

}
