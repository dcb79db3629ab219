package app.article.model;

import app.company.model.SubjectItem;
import stock.model.StockDetail;
import app.util.DateUtils;
import d.b.a.a.b_2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * EMPTY is one shared instance, so writing to its public fields changes it for every user at once.
 */
public class Article implements Serializable {
    public static final Article EMPTY;

    static {
        EMPTY = new Article();
    }

    /**
     * hasMore, isSelected and isLoading have no key name and stay false until the screen code sets
     * them.
     */
    public boolean hasMore;
    public boolean isSelected;
    public boolean isLoading;

    @b_2(name = "category")
    public String category = "";
    @b_2(name = "id")
    public String id = "";
    @b_2(name = "user_id")
    public String userId = "";
    @b_2(name = "title")
    public String title = "";
    @b_2(name = "cate_name")
    public String cateName = "";
    @b_2(name = "subtitle")
    public String subtitle = "";
    @b_2(name = "type")
    public String type = "";
    @b_2(name = "ctime")
    public long ctime;
    @b_2(name = "content")
    public String content = "";
    @b_2(name = "reading_num")
    public String readingNum = "";
    @b_2(name = "recommend")
    public String recommend = "";
    @b_2(name = "is_top")
    public String isTop = "";
    @b_2(name = "url")
    public String url = "";
    @b_2(name = "img")
    public String img = "";
    @b_2(name = "dates")
    public String dates = "";
    @b_2(name = "jieshuo")
    public String jieshuo = "";
    @b_2(name = "weibo")
    public String weibo = "";
    @b_2(name = "sina_id")
    public String sinaId = "";
    @b_2(name = "tencent_id")
    public String tencentId = "";
    @b_2(name = "comment_num")
    public int commentNum;
    @b_2(name = "lasttime")
    public String lastTime = "";
    @b_2(name = "operation_time")
    public long operationTime;
    @b_2(name = "status")
    public String status = "";
    @b_2(name = "descr")
    public String descr = "";
    @b_2(name = "sort_score")
    public long sortScore;
    @b_2(name = "tags")
    public ArrayList<Object> tags = new ArrayList<>();
    @b_2(name = "sub_titles")
    public ArrayList<SubTitle> subTitles = new ArrayList<>();

    @b_2(name = "stock_list")
    public ArrayList<StockDetail> stockList = new ArrayList<>();

    @b_2(name = "subjects")
    public ArrayList<SubjectItem> subjects = new ArrayList<>();
    @b_2(name = "shareurl")
    public String shareUrl = "";
    @b_2(name = "share_title")
    public String shareTitle = "";
    @b_2(name = "share_img")
    public String shareImg = "";
    @b_2(name = "schema")
    public String schema = "";
    @b_2(name = "author")
    public String author = "";
    @b_2(name = "collection")
    public int collection;
    @b_2(name = "deny_comment")
    public int denyComment;
    @b_2(name = "brief")
    public String brief = "";
    @b_2(name = "short_title")
    public String shortTitle = "";

    @b_2(name = "template_type")
    public String templateType = "";
    @b_2(name = "bottom_btn")
    public BottomButton bottomButton = new BottomButton();
    @b_2(name = "bottom_tips")
    public String bottomTips = "";
    @b_2(name = "column_name")
    public String columnName = "";
    @b_2(name = "type_name")
    public String typeName = "";

    //推荐阅读
    @b_2(name = "recommended_reading")
    public List<RecommendedItem> recommendedReading;

    @b_2(name = "column_id")
    public String columnId = "";

    @b_2(name = "ad_info")
    public AdInfo adInfo = new AdInfo();
    @b_2(name = "author_avatar")
    public String authorAvatar = "";
    @b_2(name = "author_extends")
    public String authorExtends = "";

    public static class Column implements Serializable {
        @b_2(name = "id")
        public int id;
        @b_2(name = "name")
        public String name;
        @b_2(name = "description")
        public String description;
        @b_2(name = "isAttention")
        public boolean isAttention;
    }

    @b_2(name = "belonging_to")
    public Column column;
    @b_2(name = "share_num")
    public int shareNum;

    @b_2(name = "top_img")
    public String topImg = "";
    @b_2(name = "explain_num")
    public int explainNum = -1;
    @b_2(name = "images")
    public ArrayList<String> images = new ArrayList<>();
    @b_2(name = "stocks")
    public ArrayList<StockDetail> stocks = new ArrayList<>();
    @b_2(name = "article_rec")
    public ArrayList<Object> articleRec = new ArrayList<>();

    @b_2(name = "banner_content")
    public ArrayList<Object> bannerContent = new ArrayList<>();
    @b_2(name = "remark")
    public String remark = "";
    @b_2(name = "audio_url")
    public String audioUrl = "";

    @b_2(name = "stockarray")
    public ArrayList<StockDetail> stockArray = new ArrayList<>();
    @b_2(name = "platearray")
    public ArrayList<StockDetail> plateArray = new ArrayList<>();

    @b_2(name = "plate_tags")
    public ArrayList<Object> plateTags = new ArrayList<>();

    @b_2(name = "middle_ad_info")
    public ArrayList<Object> middleAdInfo = new ArrayList<>();//文中广告位
    /**
     * Unlike its neighbours, banner has no key name, so it keeps its default Banner unless code
     * assigns one.
     */
    public Banner banner = new Banner();

    @b_2(name = "expertarray")
    public ArrayList<Object> expertArray = new ArrayList<>();
    @b_2(name = "topicsarray")
    public ArrayList<StockDetail> topicsArray = new ArrayList<>();

    @b_2(name = "imgs")
    public ArrayList<Object> imgs = new ArrayList<>();

    public static class SubTitle implements Serializable {
        @b_2(name = "name")
        public String name = "";
        @b_2(name = "schema")
        public String schema = "";
    }

    /**
     * 广告
     */
    public static class AdInfo implements Serializable {
        @b_2(name = "content")
        public String content = "";
        @b_2(name = "img")
        public String img = "";
        @b_2(name = "title")
        public String title = "";
        @b_2(name = "url")
        public String url = "";
    }

    /**
     * 推荐阅读
     */
    public static class RecommendedItem implements Serializable {
        @b_2(name = "id")
        public String id;
        @b_2(name = "type")
        public String type;
        @b_2(name = "title")
        public String title;
        @b_2(name = "img")
        public String img;
        @b_2(name = "ctime")
        public long ctime;
    }

    public static class BottomButton implements Serializable {
        @b_2(name = "btn_icon")
        public String btnIcon = "";
        @b_2(name = "tips")
        public String tips = "";
        @b_2(name = "schema")
        public String schema = "";

    }

    /**
     * The pattern ends in a space, so callers can append text directly, e.g. "09:30 " + content.
     */
    public String getHourMinuteText() {
        // ctime is in seconds and both operands are long, so 1,700,000,000 becomes
        // 1,700,000,000,000 ms without int overflow.
        return DateUtils.formatWith(ctime * 1000, new SimpleDateFormat("HH:mm ", Locale.getDefault()));
    }

    public String getDateTimeText() {
        // A new SimpleDateFormat is built on each call because that class is not thread-safe, so a
        // shared instance could corrupt output.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return DateUtils.formatWith(ctime * 1000, format);
    }

    // ctime is stored in seconds
    public long getCtimeMillis() {
        return ctime * 1000L;
    }

    /**
     * placeholder has no key name and only changes when code sets it.
     */
    public String placeholder = "";
}
