/*
 * Picks view holders for the favourites list by the item's runtime type: ArticleInfo rows use the
 * article holder and String rows use the placeholder holder.
 */
package app.account.callback;

import app.model.ArticleInfo;
import app.ui.ArticleViewHolder;
import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import d.d.a.s.holder.PlaceholderHolder;
import com.mellaren.kechuangban.account.UserFavActivity;

public class FavTypeResolver extends BaseMultiTypeAdapter<Object> {
    public final UserFavActivity activity;

    public FavTypeResolver(UserFavActivity userFavActivity) {
        super();
        activity = userFavActivity;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {
        if (item instanceof ArticleInfo) {
            return ArticleViewHolder.class;
        }

        if (item instanceof String) {
            return PlaceholderHolder.class;
        }
        // An item of any other type gets null instead of a holder class.
        return null;
    }

}
