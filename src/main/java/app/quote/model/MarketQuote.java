/*
 * Models the market home-page response that fastjson fills from JSON, where each JSONField name
 * gives the snake_case or capitalised key that a field is read from. The top level holds index
 * quotes, today's purchasable new issues, a count, up and down ranking lists and one block of
 * related stocks, and each ranking entry nests its own shadow stocks. MarketHeaderHolder reads the
 * indices, purchases and block. RankStockHolder and ShadowStockHolder show the ranking entries and
 * their shadow stocks.
 */
package app.quote.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MarketQuote {

    @JSONField(name = "index_quote")
    public List<IndexQuote> indexQuotes;

    @JSONField(name = "purchase_today")
    public List<PurchaseItem> purchaseToday;

    @JSONField(name = "kcb_stocks_num")
    public int kcbStocksNum;

    @JSONField(name = "rank_cn_a_up")
    public List<RankStock> rankUp;

    @JSONField(name = "rank_cn_a_down")
    public List<RankStock> rankDown;

    /**
     * Starts as an empty BlockInfo, so when block_info is absent from the JSON the field stays
     * non-null, with null strings, zero ctime and a null stock list.
     */
    @JSONField(name = "block_info")
    public BlockInfo blockInfo = new BlockInfo();

    public static class IndexQuote {
        @JSONField(name = "symbol")
        public String symbol;
        @JSONField(name = "name")
        public String name;
        /**
         * last is the price, diff is the absolute move and change is the percentage move;
         * IndexCardHolder picks colours from the sign of change alone.
         */
        @JSONField(name = "last")
        public double last;
        @JSONField(name = "diff")
        public double diff;
        @JSONField(name = "change")
        public double change;
    }

    /**
     * A separate class from the top-level app.quote.model.PurchaseItem; only its name is used,
     * inside the purchase ticker text.
     */
    public static class PurchaseItem {
        @JSONField(name = "name")
        public String name;
    }

    public static class BlockInfo {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "brief")
        public String brief;
        /**
         * Seconds rather than milliseconds: bindBlock multiplies it by 1000 before building a
         * Date.
         */
        @JSONField(name = "ctime")
        public long ctime;

        @JSONField(name = "stock_list")
        public List<BlockStock> stockList;

        public static class BlockStock {

            @JSONField(name = "StockID")
            public String stockId;
            @JSONField(name = "name")
            public String name;
            /**
             * bindBlock compares this case-insensitively with L; any other value, null included,
             * shows the stock as '--'.
             */
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "schema")
            public String schema;
            /**
             * A percentage move, printed with a signed two-decimal % format.
             */
            @JSONField(name = "RiseRange")
            public double riseRange;
        }
    }

    public static class RankStock {
        @JSONField(name = "symbol")
        public String symbol;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "last")
        public double last;
        @JSONField(name = "change")
        public double change;

        @JSONField(name = "shadow_stocks")
        public List<ShadowStock> shadowStocks;


        public static class ShadowStock {
            @JSONField(name = "name")
            public String name;
            @JSONField(name = "change")
            public double change;
            @JSONField(name = "rel_desc")
            public String relDesc;
        }
    }


}
