/*
 * Rebuilds CompanyListFragment's item list from the home response, then refreshes the adapter and
 * the layout.
 */
package app.company.ui;

import app.company.model.CompanyHomeData;
import app.company.model.EmptyItem;
import app.company.model.NewsItem;
import app.http.ApiCallback;
import app.information.model.BannerItem;
import app.information.model.BannerList;

import java.util.List;

public class CompanyListCallback extends ApiCallback<CompanyHomeData> {

    public final CompanyListFragment fragment;

    public CompanyListCallback(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CompanyHomeData data) {
        // The list is rebuilt in a fixed order: process header, optional banner block, top
        // articles, an EmptyItem separator, then news items. CompanyItemTypeAdapter maps each of
        // these types to its holder.
        CompanyListFragment.getItems(fragment).clear();
        CompanyListFragment.getItems(fragment).add(CompanyListFragment.getProcessData(fragment));
        List<BannerItem> banners = data.banners;
        // The banner block is added only when at least one banner came back.
        if (banners != null && banners.size() > 0) {
            BannerList banner = new BannerList();
            banner.banners = data.banners;
            CompanyListFragment.getItems(fragment).add(banner);
        }
        if (data.topArticles.size() > 0) {
            CompanyListFragment.getItems(fragment).addAll(data.topArticles);
        }
        EmptyItem emptyItem = new EmptyItem();
        CompanyListFragment.getItems(fragment).add(emptyItem);
        List<NewsItem> newsItems = data.depthList;
        // The last news item's publish time becomes the offset for the next page; an empty news
        // list keeps the previous offset.
        if (!newsItems.isEmpty()) {
            CompanyListFragment.setPageOffset(fragment, newsItems.get(newsItems.size() - 1).publishTime);
        }
        CompanyListFragment.getItems(fragment).addAll(data.depthList);
        CompanyListFragment.getAdapter(fragment).setItems(CompanyListFragment.getItems(fragment));
        CompanyListFragment.getRefreshLayout(fragment).showContent();
    }

    @Override
    public void onRequestFinished(boolean success) {
        // This runs whether or not the request succeeded, so the content view comes back and the
        // loading-more flag is cleared even on failure.
        super.onRequestFinished(success);
        CompanyListFragment.getRefreshLayout(fragment).showContent();
        CompanyListFragment.setLoadingMore(fragment, false);
    }
}
