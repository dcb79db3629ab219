package stock.model;

import d.b.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
public class Article {

    /**
     * Both lists start empty. imageUrl, title, brief and floatTag have no initializer and stay
     * null until set.
     */
    @b_2(name = "stock_list")
    public List<StockDetail> stockList = new ArrayList<>();

    /**
     * 文章ID
     */
    @b_2(name = "article_id")
    public int articleId;

    /**
     * 图片地址
     */
    @b_2(name = "img")
    public String imageUrl;

    /**
     * 文章标题
     */
    @b_2(name = "title")
    public String title;

    @b_2(name = "brief")
    public String brief;

    /**
     * 创建时间
     */
    @b_2(name = "ctime")
    public long createTime;

    /**
     * 浮动
     */
    @b_2(name = "float")
    public String floatTag;

    @b_2(name = "type")
    public int type;

    @b_2(name = "images")
    public List<String> images = new ArrayList<>();

}
