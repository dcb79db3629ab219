package app.model;

import app.json.parser.annotation.JsonField;

public class ArticleInfo {
    @JsonField(name = "articleid")
    public String articleId; //文章id
    @JsonField(name = "title")
    public String title; //文章标题
    @JsonField(name = "brief")
    public String brief;
    /**
     * Has no JsonField, so parsing leaves it at 1; FavChangeListener overwrites it when the fav
     * code changes.
     */
    public int state = 1; //文章状态
    @JsonField(name = "img")
    public String img; //文章img
    @JsonField(name = "schema")
    public String schema; //文章schema
    @JsonField(name = "is_del")
    public int isDel; //文章是否删除
    @JsonField(name = "ctime")
    public long ctime; //文章发布时间
    /**
     * A value of -1 makes ArticleViewHolder prefix the time and use the image grid.
     */
    @JsonField(name = "type")
    public int type; //文章类型
    @JsonField(name = "type_name")
    public String typeName = "";
    @JsonField(name = "reading_num")
    public int readingNum; //文章阅读量
}
