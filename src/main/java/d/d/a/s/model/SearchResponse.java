package d.d.a.s.model;

import json.annotation.JsonField;

import java.util.ArrayList;

/**
 * Top-level search result with one field per JSON category key: stock, depth, subject and
 * telegram.
 */
public class SearchResponse {
    @JsonField(name = "stock")
    public StockResult stock;
    @JsonField(name = "depth")
    public DepthResult depth;
    @JsonField(name = "subject")
    public SubjectResult subject;
    @JsonField(name = "telegram")
    public TelegramResult telegram;

    /**
     * One hit, shared by the stock, depth and telegram lists. String fields start as "" so holders
     * can call equals or isBlank on them.
     */
    public static class SearchItem {
        @JsonField(name = "type")
        public int type;
        @JsonField(name = "schema")
        public String schema = "";
        @JsonField(name = "title")
        public String title = "";
        /**
         * Stored in seconds. Holders multiply by 1000 before formatting, e.g. 1700000000 becomes
         * 1700000000000 ms.
         */
        @JsonField(name = "time")
        public long time;
        @JsonField(name = "img")
        public String img = "";
        @JsonField(name = "descr")
        public String descr = "";
        @JsonField(name = "status")
        public String status = "";
        @JsonField(name = "raise")
        public double raise;
        @JsonField(name = "company_status")
        public String companyStatus = "";
        @JsonField(name = "last")
        public double last;
        @JsonField(name = "raise_stock")
        public String raiseStock = "";
        @JsonField(name = "labels")
        public ArrayList<Object> labels = new ArrayList<>();
        @JsonField(name = "stocks")
        public ArrayList<Object> stocks = new ArrayList<>();

        // 自定义字段
        public String text;
    }

    public static class StockResult {
        @JsonField(name = "total_num")
        public int totalNum;
        @JsonField(name = "tag")
        public String tag = "";
        @JsonField(name = "data")
        public ArrayList<SearchItem> items = new ArrayList<>();
    }

    public static class DepthResult {
        @JsonField(name = "total_num")
        public int totalNum;
        @JsonField(name = "tag")
        public String tag = "";
        @JsonField(name = "data")
        public ArrayList<SearchItem> items = new ArrayList<>();
    }

    public static class SubjectResult {
        @JsonField(name = "total_num")
        public int totalNum;
        /**
         * Unlike the other sections, items has no initializer, so it is null until the parser
         * fills it.
         */
        @JsonField(name = "data")
        public ArrayList<SubjectItem> items;

        public static class SubjectItem {
            @JsonField(name = "id")
            public int id;
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "image")
            public String image;

            /**
             * Not read from JSON. SubjectFollowChangedListener updates it and SubjectHolder binds
             * from it.
             */
            public boolean followed;
        }
    }

    public static class TelegramResult {
        @JsonField(name = "total_num")
        public int totalNum;
        @JsonField(name = "tag")
        public String tag = "";
        @JsonField(name = "data")
        public ArrayList<SearchItem> items = new ArrayList<>();
    }
}
