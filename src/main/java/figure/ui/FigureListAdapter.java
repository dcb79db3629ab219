/*
 * Picks a view holder class for each row from the item's runtime type. This lets one list mix a
 * banner row, depth items, articles and a plain text marker.
 */
package figure.ui;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.information.model.Article;
import app.information.model.BannerList;
import app.information.model.DepthItem;
import app.information.holder.BannerViewHolder;
import app.information.holder.DepthViewHolder;
import figure.ui.item.FigureViewHolder;
import d.d.a.s.holder.PlaceholderHolder;

/**
 * 人物adapter
 */

public class FigureListAdapter extends BaseMultiTypeAdapter<Object> {
    public final FigureFragment fragment;

    public FigureListAdapter(FigureFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item,
                                                              int position) {
        if (item instanceof BannerList) {
            return BannerViewHolder.class;
        } else if (item instanceof DepthItem) {
            return DepthViewHolder.class;
        } else if (item instanceof Article) {
            return FigureViewHolder.class;
        } else if (item instanceof String) {
            return PlaceholderHolder.class;
        }
        // Any other item type gets no holder class, and the method returns null.
        return null;
    }
}
