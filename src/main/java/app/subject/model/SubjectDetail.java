package app.subject.model;

import app.company.model.SubjectItem;
import d.b.a.a.b_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so the nested Article and StockItem types must stay Serializable too.
 */
public class SubjectDetail implements Serializable {

  public SubjectDetail() {
  }

  @b_2(name = "id") public int id;

  @b_2(name = "name") public String name;

  @b_2(name = "description") public String description;

  @b_2(name = "img") public String img;

  @b_2(name = "attention_num") public int attentionNum;

  @b_2(name = "is_attention") public boolean attention;

  @b_2(name = "is_push") public boolean push;

  @b_2(name = "top_article") public Article topArticle;

  @b_2(name = "articles") public List<Article> articles;

  @b_2(name = "stock_code") public String stockCode;

  /**
   * One article entry, used for both topArticle and the articles list.
   */
  public static class Article implements Serializable {

    public Article() {
    }

    @b_2(name = "article_id") public int articleId;

    @b_2(name = "article_type") public int articleType;

    @b_2(name = "article_title") public String title;

    @b_2(name = "article_brief") public String brief;

    @b_2(name = "article_author") public String author;

    @b_2(name = "article_img") public String img;

    @b_2(name = "article_time") public long time;

    @b_2(name = "is_collection") public boolean collected;

    @b_2(name = "stock_list") public  List<StockItem> stockList;

    @b_2(name = "read_num") public int readNum;

    @b_2(name = "share_url") public String shareUrl;

    @b_2(name = "share_img") public String shareImg;

    @b_2(name = "jump_url") public String jumpUrl;

    /**
     * Its b_2 name is camel case, isTop, unlike the snake-case names around it.
     */
    @b_2(name = "isTop") public boolean top;

    @b_2(name = "share_num") public int shareNum;

    @b_2(name = "article_recommend") public int recommend;

    /**
     * Held as long, but DotFollowChangeListener narrows it to int before comparing it with a
     * follow view id.
     */
    @b_2(name = "subject_id") public long subjectId;

    @b_2(name = "subject_name") public String subjectName;

    @b_2(name = "subject_img") public String subjectImg;

    @b_2(name = "schema") public String schema;

    /**
     * Has no b_2 name and defaults to true; DotFollowChangeListener changes it only when the ids
     * match.
     */
    public boolean following = true;

    /**
     * Starts as an empty list, not null.
     */
    @b_2(name = "subjects") public ArrayList<SubjectItem> subjects = new ArrayList<>();

    public static class StockItem implements Serializable {
      /**
       * StockTextListener overwrites this and status in place when the price changes.
       */
      @b_2(name = "RiseRange") public double riseRange;

      @b_2(name = "name") public String name;

      @b_2(name = "StockID") public String stockId;

      @b_2(name = "schema") public String schema;

      @b_2(name = "status") public String status;
    }
  }
}
