/*
 * Gathers the depth page response: top articles, banners, the depth list and an update count, each
 * mapped by fastjson from its annotated key.
 */
package app.information.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 科创深度 接口响应实体
 */
public class DepthHomeData implements Serializable {
    /**
     * These lists start empty rather than null.
     */
    @JSONField(name = "top_article")
    public List<Article> topArticles = new ArrayList<>();

    @JSONField(name = "banner")
    public List<BannerItem> banners = new ArrayList<>();

    @JSONField(name = "depth_list")
    public List<DepthItem> depthList = new ArrayList<>();

    @JSONField(name = "depth_update_num")
    public int depthUpdateNum;
}
