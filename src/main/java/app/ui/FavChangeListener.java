/*
 * Keeps the bound article's state in step with the fav control. The new code is written only when
 * the id matches and the state differs.
 */
package app.ui;

import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;

public class FavChangeListener implements CommonFavLayout.FavChangeListener {
    public final ArticleViewHolder holder;

    public FavChangeListener(ArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFavChanged(String t, int code) {
        // The id check ignores a callback meant for another article; t must not be null.
        if (t.equals(holder.getItem().articleId)
                && holder.getItem().state != code) {
            holder.getItem().state = code;
        }
    }
}
