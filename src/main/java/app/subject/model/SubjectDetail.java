/*
 * Models a subject detail payload parsed by fastjson: identity, follower count, follow and push
 * flags, a pinned top article, the article list and a stock code. Article carries the display,
 * share and routing fields of each feed entry, with nested StockItem price rows. Both nested
 * classes are Serializable like the outer class.
 */
package app.subject.model;

import app.company.model.SubjectItem;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubjectDetail implements Serializable {

  public SubjectDetail() {
  }

  @JSONField(name = "id") public int id;

  @JSONField(name = "name") public String name;

  @JSONField(name = "description") public String description;

  @JSONField(name = "img") public String img;

  @JSONField(name = "attention_num") public int attentionNum;

  @JSONField(name = "is_attention") public boolean attention;

  @JSONField(name = "is_push") public boolean push;

  @JSONField(name = "top_article") public Article topArticle;

  @JSONField(name = "articles") public List<Article> articles;

  @JSONField(name = "stock_code") public String stockCode;

  public static class Article implements Serializable {

    public Article() {
    }

    @JSONField(name = "article_id") public int articleId;

    @JSONField(name = "article_type") public int articleType;

    @JSONField(name = "article_title") public String title;

    @JSONField(name = "article_brief") public String brief;

    @JSONField(name = "article_author") public String author;

    @JSONField(name = "article_img") public String img;

    @JSONField(name = "article_time") public long time;

    @JSONField(name = "is_collection") public boolean collected;

    @JSONField(name = "stock_list") public  List<StockItem> stockList;

    @JSONField(name = "read_num") public int readNum;

    @JSONField(name = "share_url") public String shareUrl;

    @JSONField(name = "share_img") public String shareImg;

    /**
     * LinkClickListener opens jumpUrl when the owner holder has a subject name, and schema
     * otherwise.
     */
    @JSONField(name = "jump_url") public String jumpUrl;

    /**
     * Its JSONField name is camel case, isTop, unlike the snake-case names around it.
     */
    @JSONField(name = "isTop") public boolean top;

    @JSONField(name = "share_num") public int shareNum;

    @JSONField(name = "article_recommend") public int recommend;

    /**
     * Stored as a long, but listeners compare it with int view ids after a cast.
     */
    @JSONField(name = "subject_id") public long subjectId;

    @JSONField(name = "subject_name") public String subjectName;

    @JSONField(name = "subject_img") public String subjectImg;

    @JSONField(name = "schema") public String schema;

    /**
     * Has no JSONField name and defaults to true; DotFollowChangeListener changes it only when the ids
     * match.
     */
    public boolean following = true;

    /**
     * Starts as an empty list, so an article built without this key has an empty list rather than
     * null.
     */
    @JSONField(name = "subjects") public ArrayList<SubjectItem> subjects = new ArrayList<>();

    public static class StockItem implements Serializable {
      /**
       * The price keys are capitalized, as RiseRange and StockID; StockTextListener overwrites
       * riseRange and status as prices change.
       */
      @JSONField(name = "RiseRange") public double riseRange;

      @JSONField(name = "name") public String name;

      @JSONField(name = "StockID") public String stockId;

      @JSONField(name = "schema") public String schema;

      @JSONField(name = "status") public String status;
    }
  }
}
