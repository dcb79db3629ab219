package app.information.model;

import java.util.ArrayList;
import java.util.List;

import d.b.a.a.b_2;

// 文章模型类
public class Article {

    @b_2(name = "type")
    public int type;

    @b_2(name = "title")
    public String title;

    @b_2(name = "author")
    public String author;

    @b_2(name = "reading_num")
    public int readingNum;

    @b_2(name = "schema")
    public String schema;

    /**
     * A level equal to "A" gives the title its own colour in ArticleViewHolder.
     */
    @b_2(name = "level")
    public String level;

    // 秒时间戳
    @b_2(name = "ctime")
    public long createTime;

    @b_2(name = "img")
    public String imageUrl;

    /**
     * Must not be null: ArticleViewHolder calls size() on it without a check.
     */
    @b_2(name = "article_rec")
    public List<RelatedArticle> articleRec = new ArrayList<>();

    @b_2(name = "tags")
    public List<Tag> tags = new ArrayList<>();
}
