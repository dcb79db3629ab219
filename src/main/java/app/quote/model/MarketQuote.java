package app.quote.model;

import d.b.a.a.b_2;

import java.util.List;

/**
 * Quote page payload: index cards, today's new-share list, two rank lists and one block section.
 */
public class MarketQuote {

    @b_2(name = "index_quote")
    public List<IndexQuote> indexQuotes;

    @b_2(name = "purchase_today")
    public List<PurchaseItem> purchaseToday;

    @b_2(name = "kcb_stocks_num")
    public int kcbStocksNum;

    @b_2(name = "rank_cn_a_up")
    public List<RankStock> rankUp;

    @b_2(name = "rank_cn_a_down")
    public List<RankStock> rankDown;

    @b_2(name = "block_info")
    public BlockInfo blockInfo = new BlockInfo();

    public static class IndexQuote {
        @b_2(name = "symbol")
        public String symbol;
        @b_2(name = "name")
        public String name;
        @b_2(name = "last")
        public double last;
        @b_2(name = "diff")
        public double diff;
        @b_2(name = "change")
        public double change;
    }

    public static class PurchaseItem {
        @b_2(name = "name")
        public String name;
    }

    public static class BlockInfo {
        @b_2(name = "title")
        public String title;
        @b_2(name = "brief")
        public String brief;
        /**
         * Seconds, not milliseconds: bindBlock multiplies by 1000 before building a Date.
         */
        @b_2(name = "ctime")
        public long ctime;

        @b_2(name = "stock_list")
        public List<BlockStock> stockList;

        public static class BlockStock {

            @b_2(name = "StockID")
            public String stockId;
            @b_2(name = "name")
            public String name;
            @b_2(name = "status")
            public String status;
            @b_2(name = "schema")
            public String schema;
            /**
             * Already a percentage: 1.5 is shown as "+1.50%", not scaled by 100.
             */
            @b_2(name = "RiseRange")
            public double riseRange;
        }
    }

    public static class RankStock {
        @b_2(name = "symbol")
        public String symbol;
        @b_2(name = "name")
        public String name;
        @b_2(name = "last")
        public double last;
        /**
         * A percentage with the same meaning as riseRange; its sign alone picks red, green or the
         * default colour.
         */
        @b_2(name = "change")
        public double change;

        @b_2(name = "shadow_stocks")
        public List<ShadowStock> shadowStocks;


        public static class ShadowStock {
            @b_2(name = "name")
            public String name;
            @b_2(name = "change")
            public double change;
            @b_2(name = "rel_desc")
            public String relDesc;
        }
    }


}
