/*
 * Holds one article as parsed by fastjson, with each field mapped from the JSON key named in its
 * annotation.
 */
package app.information.model;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

// 文章模型类
public class Article {

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "author")
    public String author;

    @JSONField(name = "reading_num")
    public int readingNum;

    @JSONField(name = "schema")
    public String schema;

    @JSONField(name = "level")
    public String level;

    // 秒时间戳
    @JSONField(name = "ctime")
    public long createTime;

    @JSONField(name = "img")
    public String imageUrl;

    /**
     * Starts as an empty list rather than null; its size decides whether related rows and the
     * related divider color are shown.
     */
    @JSONField(name = "article_rec")
    public List<RelatedArticle> articleRec = new ArrayList<>();

    @JSONField(name = "tags")
    public List<Tag> tags = new ArrayList<>();
}
