/*
 * Maps one article from JSON through fastjson names, such as ctime to createTime and float to
 * floatTag. The stock_list and images lists start empty rather than null, so a new Article can be
 * iterated without a null check; every other field holds its Java default until set.
 */
package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
public class Article {

    @JSONField(name = "stock_list")
    public List<StockDetail> stockList = new ArrayList<>();

    /**
     * 文章ID
     */
    @JSONField(name = "article_id")
    public int articleId;

    /**
     * 图片地址
     */
    @JSONField(name = "img")
    public String imageUrl;

    /**
     * 文章标题
     */
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "brief")
    public String brief;

    /**
     * 创建时间
     */
    @JSONField(name = "ctime")
    public long createTime;

    /**
     * 浮动
     */
    @JSONField(name = "float")
    public String floatTag;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "images")
    public List<String> images = new ArrayList<>();

}
