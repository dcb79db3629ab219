/*
 * Data model for one article or news item as read by fastjson. Most fields are bound to snake_case
 * JSON keys through JSONField and start as empty strings, zero or empty lists, so an absent key
 * leaves a usable default. Nested static classes model the embedded column, subtitle,
 * advertisement, recommended-reading and bottom-button objects. The three flags declared first
 * carry no annotation. The methods turn the seconds-based ctime into display text or milliseconds.
 * The class is Serializable, as are all its nested classes.
 */
package app.article.model;

import app.company.model.SubjectItem;
import stock.model.StockDetail;
import app.util.DateUtils;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Article implements Serializable {
    /**
     * Single shared instance with all default values. Its fields are public and not final, so a
     * change to it is seen everywhere EMPTY is used.
     */
    public static final Article EMPTY;

    static {
        EMPTY = new Article();
    }

    /**
     * hasMore, isSelected and isLoading carry no JSONField annotation, unlike the key-bound fields
     * below.
     */
    public boolean hasMore;
    public boolean isSelected;
    public boolean isLoading;

    /**
     * A key missing from the JSON leaves the "" default in place, but an explicit JSON null would
     * overwrite it with null.
     */
    @JSONField(name = "category")
    public String category = "";
    @JSONField(name = "id")
    public String id = "";
    @JSONField(name = "user_id")
    public String userId = "";
    @JSONField(name = "title")
    public String title = "";
    @JSONField(name = "cate_name")
    public String cateName = "";
    @JSONField(name = "subtitle")
    public String subtitle = "";
    @JSONField(name = "type")
    public String type = "";
    /**
     * Seconds since the epoch. getHourMinuteText, getDateTimeText and getCtimeMillis all multiply
     * it by 1000 to get milliseconds.
     */
    @JSONField(name = "ctime")
    public long ctime;
    @JSONField(name = "content")
    public String content = "";
    @JSONField(name = "reading_num")
    public String readingNum = "";
    @JSONField(name = "recommend")
    public String recommend = "";
    @JSONField(name = "is_top")
    public String isTop = "";
    @JSONField(name = "url")
    public String url = "";
    @JSONField(name = "img")
    public String img = "";
    @JSONField(name = "dates")
    public String dates = "";
    @JSONField(name = "jieshuo")
    public String jieshuo = "";
    @JSONField(name = "weibo")
    public String weibo = "";
    @JSONField(name = "sina_id")
    public String sinaId = "";
    @JSONField(name = "tencent_id")
    public String tencentId = "";
    /**
     * Numeric counts such as this one stay 0 when the key is absent.
     */
    @JSONField(name = "comment_num")
    public int commentNum;
    @JSONField(name = "lasttime")
    public String lastTime = "";
    @JSONField(name = "operation_time")
    public long operationTime;
    @JSONField(name = "status")
    public String status = "";
    @JSONField(name = "descr")
    public String descr = "";
    @JSONField(name = "sort_score")
    public long sortScore;
    /**
     * Lists typed as Object receive fastjson's generic values for each element, for example a
     * JSONObject for a JSON object, so readers must cast.
     */
    @JSONField(name = "tags")
    public ArrayList<Object> tags = new ArrayList<>();
    @JSONField(name = "sub_titles")
    public ArrayList<SubTitle> subTitles = new ArrayList<>();

    @JSONField(name = "stock_list")
    public ArrayList<StockDetail> stockList = new ArrayList<>();

    @JSONField(name = "subjects")
    public ArrayList<SubjectItem> subjects = new ArrayList<>();
    @JSONField(name = "shareurl")
    public String shareUrl = "";
    @JSONField(name = "share_title")
    public String shareTitle = "";
    @JSONField(name = "share_img")
    public String shareImg = "";
    @JSONField(name = "schema")
    public String schema = "";
    @JSONField(name = "author")
    public String author = "";
    @JSONField(name = "collection")
    public int collection;
    @JSONField(name = "deny_comment")
    public int denyComment;
    @JSONField(name = "brief")
    public String brief = "";
    @JSONField(name = "short_title")
    public String shortTitle = "";

    @JSONField(name = "template_type")
    public String templateType = "";
    @JSONField(name = "bottom_btn")
    public BottomButton bottomButton = new BottomButton();
    @JSONField(name = "bottom_tips")
    public String bottomTips = "";
    @JSONField(name = "column_name")
    public String columnName = "";
    @JSONField(name = "type_name")
    public String typeName = "";

    //推荐阅读
    @JSONField(name = "recommended_reading")
    public List<RecommendedItem> recommendedReading;

    @JSONField(name = "column_id")
    public String columnId = "";

    @JSONField(name = "ad_info")
    public AdInfo adInfo = new AdInfo();
    @JSONField(name = "author_avatar")
    public String authorAvatar = "";
    @JSONField(name = "author_extends")
    public String authorExtends = "";

    /**
     * Column the article belongs to, read from belonging_to through the column field. Its fields
     * have no initializers, so missing keys leave name and description null.
     */
    public static class Column implements Serializable {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "description")
        public String description;
        @JSONField(name = "isAttention")
        public boolean isAttention;
    }

    /**
     * No initializer, so this is null when belonging_to is absent; recommendedReading above
     * behaves the same way.
     */
    @JSONField(name = "belonging_to")
    public Column column;
    @JSONField(name = "share_num")
    public int shareNum;

    @JSONField(name = "top_img")
    public String topImg = "";
    /**
     * Defaults to -1 rather than 0, so a missing explain_num can be told apart from a real count
     * of zero.
     */
    @JSONField(name = "explain_num")
    public int explainNum = -1;
    /**
     * RollImageCallback compares its load counter with this list's size, so the list's length sets
     * how many image loads must finish before the delayed share is posted.
     */
    @JSONField(name = "images")
    public ArrayList<String> images = new ArrayList<>();
    @JSONField(name = "stocks")
    public ArrayList<StockDetail> stocks = new ArrayList<>();
    @JSONField(name = "article_rec")
    public ArrayList<Object> articleRec = new ArrayList<>();

    @JSONField(name = "banner_content")
    public ArrayList<Object> bannerContent = new ArrayList<>();
    @JSONField(name = "remark")
    public String remark = "";
    @JSONField(name = "audio_url")
    public String audioUrl = "";

    @JSONField(name = "stockarray")
    public ArrayList<StockDetail> stockArray = new ArrayList<>();
    @JSONField(name = "platearray")
    public ArrayList<StockDetail> plateArray = new ArrayList<>();

    @JSONField(name = "plate_tags")
    public ArrayList<Object> plateTags = new ArrayList<>();

    @JSONField(name = "middle_ad_info")
    public ArrayList<Object> middleAdInfo = new ArrayList<>();//文中广告位
    /**
     * Carries no JSONField annotation; it starts as an empty Banner.
     */
    public Banner banner = new Banner();

    @JSONField(name = "expertarray")
    public ArrayList<Object> expertArray = new ArrayList<>();
    @JSONField(name = "topicsarray")
    public ArrayList<StockDetail> topicsArray = new ArrayList<>();

    @JSONField(name = "imgs")
    public ArrayList<Object> imgs = new ArrayList<>();

    /**
     * Subtitle with a display name and a schema string, both defaulting to "".
     */
    public static class SubTitle implements Serializable {
        @JSONField(name = "name")
        public String name = "";
        @JSONField(name = "schema")
        public String schema = "";
    }

    /**
     * 广告
     */
    public static class AdInfo implements Serializable {
        @JSONField(name = "content")
        public String content = "";
        @JSONField(name = "img")
        public String img = "";
        @JSONField(name = "title")
        public String title = "";
        @JSONField(name = "url")
        public String url = "";
    }

    /**
     * 推荐阅读
     */
    public static class RecommendedItem implements Serializable {
        /**
         * Fields here have no defaults and stay null or 0 when their keys are absent.
         */
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "img")
        public String img;
        @JSONField(name = "ctime")
        public long ctime;
    }

    /**
     * Bottom button data: icon, tip text and schema, each defaulting to "".
     */
    public static class BottomButton implements Serializable {
        @JSONField(name = "btn_icon")
        public String btnIcon = "";
        @JSONField(name = "tips")
        public String tips = "";
        @JSONField(name = "schema")
        public String schema = "";

    }

    public String getHourMinuteText() {
        // Formats ctime as local hour and minute with a trailing space. For example, ctime 34200
        // in a UTC time zone gives "09:30 ", and the copy listeners append the content straight
        // after the space. A new SimpleDateFormat is built on each call because the class is not
        // thread-safe to share.
        return DateUtils.formatWith(ctime * 1000, new SimpleDateFormat("HH:mm ", Locale.getDefault()));
    }

    public String getDateTimeText() {
        // Same scaling as above with a year-month-day hour-minute pattern, in the default time
        // zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return DateUtils.formatWith(ctime * 1000, format);
    }

    // ctime is stored in seconds
    public long getCtimeMillis() {
        // The long literal keeps the product in long arithmetic. Since ctime is already long, the
        // int literal 1000 in the two formatters gives the same value.
        return ctime * 1000L;
    }

    /**
     * Unannotated string that starts as "".
     */
    public String placeholder = "";
}
