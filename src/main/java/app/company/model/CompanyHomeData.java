/*
 * fastjson model of a home response with three lists, read from top_article, banner and
 * depth_list. Each list starts empty, so an object whose JSON lacks a key still holds an empty
 * list.
 */
package app.company.model;

import app.information.model.Article;
import app.information.model.BannerItem;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomeData {
    @JSONField(name = "top_article")
    public List<Article> topArticles = new ArrayList<>();

    @JSONField(name = "banner")
    public List<BannerItem> banners = new ArrayList<>();

    @JSONField(name = "depth_list")
    public List<NewsItem> depthList = new ArrayList<>();
}
