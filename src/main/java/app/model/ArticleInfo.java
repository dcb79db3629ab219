/*
 * Plain record for one article, with most fields mapped to JSON keys by fastjson annotations.
 * ArticleViewHolder renders it and FavChangeListener updates its state.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ArticleInfo {
    @JSONField(name = "articleid")
    public String articleId; //文章id
    @JSONField(name = "title")
    public String title; //文章标题
    @JSONField(name = "brief")
    public String brief;
    /**
     * This field has no annotation, so its JSON key follows fastjson's default naming. It starts
     * at 1, is passed to the fav control and is rewritten when that control reports a change.
     */
    public int state = 1; //文章状态
    @JSONField(name = "img")
    public String img; //文章img
    @JSONField(name = "schema")
    public String schema; //文章schema
    @JSONField(name = "is_del")
    public int isDel; //文章是否删除
    /**
     * The value is in seconds; the holder multiplies it by 1000 before formatting.
     */
    @JSONField(name = "ctime")
    public long ctime; //文章发布时间
    @JSONField(name = "type")
    public int type; //文章类型
    @JSONField(name = "type_name")
    public String typeName = "";
    @JSONField(name = "reading_num")
    public int readingNum; //文章阅读量
}
