/*
 * Chooses the view holder for each kind of object in CompanyListFragment's mixed item list,
 * matching on the object's runtime class.
 */
package app.company.ui;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import d.d.a.s.holder.PlaceholderHolder;
import app.company.holder.CompanyListHolder;
import app.company.holder.EmptyHolder;
import app.company.holder.NewsHolder;
import app.company.model.EmptyItem;
import app.company.model.NewsItem;
import app.company.model.ProcessData;
import app.information.holder.ArticleViewHolder;
import app.information.holder.BannerViewHolder;
import app.information.model.Article;
import app.information.model.BannerList;

public class CompanyItemTypeAdapter extends BaseMultiTypeAdapter<Object> {

    public final CompanyListFragment fragment;

    public CompanyItemTypeAdapter(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object data, int position) {
        // The ProcessData header, the NewsItem entries, the EmptyItem separator, the top Articles
        // and the BannerList are the objects that CompanyListCallback puts in the list.
        if (data instanceof ProcessData) {
            return CompanyListHolder.class;
        } else if (data instanceof NewsItem) {
            return NewsHolder.class;
        } else if (data instanceof EmptyItem) {
            return EmptyHolder.class;
        } else if (data instanceof Article) {
            return ArticleViewHolder.class;
        } else if (data instanceof BannerList) {
            return BannerViewHolder.class;
        } else if (data instanceof String) {
            return PlaceholderHolder.class;
        }
        // No holder class is returned for any other type.
        return null;
    }
}
