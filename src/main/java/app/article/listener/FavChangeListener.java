/*
 * Keeps the bound item's collection code in step with favourite changes.
 */
package app.article.listener;

import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;

public class FavChangeListener implements CommonFavLayout.FavChangeListener  {
    private final RollingArticleHolder holder;

    public FavChangeListener(RollingArticleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFavChanged(String id, int code) {
        // Changes for another id are ignored, so a recycled holder updates only its current item.
        // An unchanged code is skipped.
        if (holder.getItem().id.equals(id) && holder.getItem().collection != code) {
            holder.getItem().collection = code;
        }
    }
}
