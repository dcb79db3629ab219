/*
 * Click handler for a rolling-article row that opens its detail, records it as read and updates
 * its divider.
 */
package app.article.listener;

import android.view.View;

import app.article.model.Article;
import app.util.ViewUtils;

import com.mellaren.kechuangban.rolling.RollDetailActivity;

public class RollItemClickListener implements View.OnClickListener {
    private final RollingArticleHolder holder;
    private final Article article;

    public RollItemClickListener(RollingArticleHolder holder, Article article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public void onClick(View v) {

        // Fast repeated clicks are dropped before anything is launched or saved.
        if (ViewUtils.isFastClick()) {
            return;
        }
        RollDetailActivity.launch(holder.getContext(), article.id);
        holder.saveRollingId(article.id);
        // If hasMore is false or the divider is showing, hasMore is set and the divider hidden.
        // Once both conditions are settled, later clicks leave them alone.
        if (!article.hasMore || holder.dividerView.getVisibility() == View.VISIBLE) {
            article.hasMore = true;
            holder.dividerView.setVisibility(View.GONE);
        }
    }
}
