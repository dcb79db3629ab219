package app.information.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import d.b.a.a.b_2;

/**
 * 科创深度 接口响应实体
 */
public class DepthHomeData implements Serializable {
    @b_2(name = "top_article")
    public List<Article> topArticles = new ArrayList<>();

    @b_2(name = "banner")
    public List<BannerItem> banners = new ArrayList<>();

    @b_2(name = "depth_list")
    public List<DepthItem> depthList = new ArrayList<>();

    /**
     * Defaults to 0 when not set.
     */
    @b_2(name = "depth_update_num")
    public int depthUpdateNum;
}
