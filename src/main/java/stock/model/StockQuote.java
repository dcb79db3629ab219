package stock.model;

import d.b.a.a.b_2;

/**
 * Unset numbers read 0 and unset strings read null. StockPoller and StockInfoPoller each request
 * only some of these keys: StockPoller omits vol and cmc, and StockInfoPoller omits mc.
 */
public class StockQuote {

    @b_2(name = "open")
    public double openPrice;

    @b_2(name = "high")
    public double highPrice;

    @b_2(name = "low")
    public double lowPrice;

    @b_2(name = "down_px")
    public double downPrice;

    @b_2(name = "up_px")
    public double upPrice;

    @b_2(name = "av_px")
    public double averagePrice;

    @b_2(name = "last")
    public double lastPrice;

    @b_2(name = "tr")
    public double turnoverRate;

    @b_2(name = "qrr")
    public double volumeRatio;

    @b_2(name = "preclose")
    public double previousClose;

    @b_2(name = "pe")
    public double peRatio;

    @b_2(name = "pe_rate")
    public double peRate;

    @b_2(name = "pb")
    public double priceToBook;

    @b_2(name = "change")
    public double changePercent;

    @b_2(name = "diff")
    public double priceDiff;

    /**
     * shares, vol and tso are long, while amt, mc and cmc are double.
     */
    @b_2(name = "shares")
    public long shares;

    @b_2(name = "vol")
    public long volume;

    @b_2(name = "tso")
    public long totalShares;

    @b_2(name = "amt")
    public double amount;

    @b_2(name = "mc")
    public double marketCap;

    @b_2(name = "amp")
    public double amplitude;

    @b_2(name = "status")
    public String status;

    @b_2(name = "cmc")
    public double circulatingMarketCap;

    @b_2(name = "bps")
    public double bookValuePerShare;

    // 委买率
    @b_2(name = "entrust_rate")
    public double entrustRate;

    @b_2(name = "unlisted")
    public boolean unlisted;

    @b_2(name = "name")
    public String name;

    /**
     * These counts are int, unlike the long share totals above.
     */
    @b_2(name = "num_down")
    public int numDown;
    @b_2(name = "num_up")
    public int numUp;
    @b_2(name = "num_flat")
    public int numFlat;

}
