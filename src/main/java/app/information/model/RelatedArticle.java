package app.information.model;

import d.b.a.a.b_2;

// 相关的文章
public class RelatedArticle {

    @b_2(name = "name")
    public String name;

    @b_2(name = "schema")
    public String schema;

    @b_2(name = "type")
    public int type;

    @b_2(name = "reading_num")
    public int readingNum;

    @b_2(name = "author")
    public String author;

    // 秒时间戳
    @b_2(name = "ctime")
    public long createTime;

    @b_2(name = "img")
    public String imageUrl;

    @b_2(name = "brief")
    public String brief;

    @b_2(name = "level")
    public String level;
}
