package app.company.model;

import app.information.model.Article;
import app.information.model.BannerItem;

import d.b.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists start empty, so a newly constructed instance holds no null list.
 */
public class CompanyHomeData {
    @b_2(name = "top_article")
    public List<Article> topArticles = new ArrayList<>();

    @b_2(name = "banner")
    public List<BannerItem> banners = new ArrayList<>();

    @b_2(name = "depth_list")
    public List<NewsItem> depthList = new ArrayList<>();
}
