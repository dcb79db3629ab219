/*
 * Fastjson model for a search response with four categories under the keys stock, depth, subject
 * and telegram. Stock, depth and telegram each hold a total count, a tag and a list of the shared
 * SearchItem type. Subject holds its own SubjectItem list. Most String and list fields start as
 * empty values, so a key absent from the JSON leaves them empty rather than null.
 */
package d.d.a.s.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class SearchResponse {
    @JSONField(name = "stock")
    public StockResult stock;
    @JSONField(name = "depth")
    public DepthResult depth;
    @JSONField(name = "subject")
    public SubjectResult subject;
    @JSONField(name = "telegram")
    public TelegramResult telegram;

    /**
     * Shared row type for stock, depth and telegram hits; StockHolder and NewsViewHolder read
     * different fields of it.
     */
    public static class SearchItem {
        /**
         * A value of -1 makes NewsViewHolder build the heading from descr instead of title.
         */
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "schema")
        public String schema = "";
        @JSONField(name = "title")
        public String title = "";
        /**
         * In seconds; holders multiply by 1000 before formatting.
         */
        @JSONField(name = "time")
        public long time;
        @JSONField(name = "img")
        public String img = "";
        /**
         * For stock hits this carries the code, which StockClickListener strips of em tags and
         * uses as the stock id.
         */
        @JSONField(name = "descr")
        public String descr = "";
        /**
         * Chooses StockHolder's badge: s/S suspended, u/U company status, anything else price
         * change.
         */
        @JSONField(name = "status")
        public String status = "";
        /**
         * Percentage change; StockHolder colours the badge by whether it is above, equal to or
         * below zero.
         */
        @JSONField(name = "raise")
        public double raise;
        @JSONField(name = "company_status")
        public String companyStatus = "";
        @JSONField(name = "last")
        public double last;
        @JSONField(name = "raise_stock")
        public String raiseStock = "";
        @JSONField(name = "labels")
        public ArrayList<Object> labels = new ArrayList<>();
        @JSONField(name = "stocks")
        public ArrayList<Object> stocks = new ArrayList<>();

        // 自定义字段
        public String text;
    }

    public static class StockResult {
        @JSONField(name = "total_num")
        public int totalNum;
        @JSONField(name = "tag")
        public String tag = "";
        @JSONField(name = "data")
        public ArrayList<SearchItem> items = new ArrayList<>();
    }

    public static class DepthResult {
        @JSONField(name = "total_num")
        public int totalNum;
        @JSONField(name = "tag")
        public String tag = "";
        @JSONField(name = "data")
        public ArrayList<SearchItem> items = new ArrayList<>();
    }

    public static class SubjectResult {
        @JSONField(name = "total_num")
        public int totalNum;
        /**
         * Unlike the other categories, this list has no initial value, so a missing data key
         * leaves it null.
         */
        @JSONField(name = "data")
        public ArrayList<SubjectItem> items;

        public static class SubjectItem {
            @JSONField(name = "id")
            public int id;
            @JSONField(name = "name")
            public String name;
            @JSONField(name = "image")
            public String image;

            /**
             * Carries no JSONField annotation; SubjectFollowChangedListener updates it when the
             * follow button changes.
             */
            public boolean followed;
        }
    }

    public static class TelegramResult {
        @JSONField(name = "total_num")
        public int totalNum;
        @JSONField(name = "tag")
        public String tag = "";
        @JSONField(name = "data")
        public ArrayList<SearchItem> items = new ArrayList<>();
    }
}
