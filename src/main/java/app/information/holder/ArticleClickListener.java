/*
 * Opens the schema link of the article bound to the holder when tapped, reading that article at
 * click time.
 */
package app.information.holder;

import android.view.View;

import app.util.SchemeRouter;
import app.util.ViewUtils;

// 文章点击事件
public class ArticleClickListener implements View.OnClickListener {
    public final ArticleViewHolder holder;

    public ArticleClickListener(ArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taps for which isFastClick returns true do nothing.
        if (ViewUtils.isFastClick()) {
            return;
        }

        SchemeRouter.handleSchemeSimple(ArticleViewHolder.getArticle(holder).schema, holder.getContext());
    }
}
