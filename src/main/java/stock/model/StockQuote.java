/*
 * One stock's full quote, bound by fastjson key by key to the named fields. The pollers request
 * only a subset of these keys. A key absent from the response leaves its field at 0, false or
 * null, so a zero here can mean either a real zero or no data.
 */
package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

public class StockQuote {

    @JSONField(name = "open")
    public double openPrice;

    @JSONField(name = "high")
    public double highPrice;

    @JSONField(name = "low")
    public double lowPrice;

    @JSONField(name = "down_px")
    public double downPrice;

    @JSONField(name = "up_px")
    public double upPrice;

    @JSONField(name = "av_px")
    public double averagePrice;

    /**
     * A double here, while StockDetail keeps its last price as a string.
     */
    @JSONField(name = "last")
    public double lastPrice;

    @JSONField(name = "tr")
    public double turnoverRate;

    @JSONField(name = "qrr")
    public double volumeRatio;

    @JSONField(name = "preclose")
    public double previousClose;

    @JSONField(name = "pe")
    public double peRatio;

    @JSONField(name = "pe_rate")
    public double peRate;

    @JSONField(name = "pb")
    public double priceToBook;

    @JSONField(name = "change")
    public double changePercent;

    @JSONField(name = "diff")
    public double priceDiff;

    /**
     * Share and volume counts are long, so values above 2,147,483,647 still fit.
     */
    @JSONField(name = "shares")
    public long shares;

    @JSONField(name = "vol")
    public long volume;

    @JSONField(name = "tso")
    public long totalShares;

    @JSONField(name = "amt")
    public double amount;

    @JSONField(name = "mc")
    public double marketCap;

    @JSONField(name = "amp")
    public double amplitude;

    @JSONField(name = "status")
    public String status;

    @JSONField(name = "cmc")
    public double circulatingMarketCap;

    @JSONField(name = "bps")
    public double bookValuePerShare;

    // 委买率
    @JSONField(name = "entrust_rate")
    public double entrustRate;

    @JSONField(name = "unlisted")
    public boolean unlisted;

    @JSONField(name = "name")
    public String name;

    /**
     * The down, up and flat counts are plain ints and default to 0.
     */
    @JSONField(name = "num_down")
    public int numDown;
    @JSONField(name = "num_up")
    public int numUp;
    @JSONField(name = "num_flat")
    public int numFlat;

}
