/*
 * Maps each item in NewsListFragment's mixed list to a view holder class by its runtime type. A
 * BannerList header, Article top stories, DepthItem entries, TitleItem section rows and String
 * markers each get their own holder. One such String marker is the one MoreItemsCallback appends
 * when no older items remain.
 */
package app.information;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import d.d.a.s.holder.PlaceholderHolder;
import app.information.holder.ArticleViewHolder;
import app.information.holder.BannerViewHolder;
import app.information.holder.DepthViewHolder;
import app.information.holder.TitleViewHolder;
import app.information.model.Article;
import app.information.model.BannerList;
import app.information.model.DepthItem;
import app.information.model.TitleItem;

import java.util.List;

public class ItemViewRouter extends BaseMultiTypeAdapter<Object> {

    public final NewsListFragment owner;

    public ItemViewRouter(NewsListFragment owner, List<Object> items) {
        super(items);
        this.owner = owner;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {
        if (item instanceof BannerList) {
            return BannerViewHolder.class;
        } else if (item instanceof Article) {
            return ArticleViewHolder.class;
        } else if (item instanceof DepthItem) {
            return DepthViewHolder.class;
        } else if (item instanceof TitleItem) {
            return TitleViewHolder.class;
        } else if (item instanceof String) {
            return PlaceholderHolder.class;
        }
        // Any other object, including null, since instanceof is false for null, falls back to the
        // depth layout.
        return DepthViewHolder.class;
    }
}
