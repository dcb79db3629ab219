/*
 * Holds one related article entry parsed by fastjson; ArticleViewHolder hands each one to a
 * SubLinearLayout for display below the main article.
 */
package app.information.model;

import com.alibaba.fastjson.annotation.JSONField;

// 相关的文章
public class RelatedArticle {

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "schema")
    public String schema;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "reading_num")
    public int readingNum;

    @JSONField(name = "author")
    public String author;

    // 秒时间戳
    @JSONField(name = "ctime")
    public long createTime;

    @JSONField(name = "img")
    public String imageUrl;

    @JSONField(name = "brief")
    public String brief;

    @JSONField(name = "level")
    public String level;
}
