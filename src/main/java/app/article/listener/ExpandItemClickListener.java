/*
 * Click handler that toggles an article's expanded state in a shared list and redraws that row.
 */
package app.article.listener;

import android.view.View;

import java.util.ArrayList;

import app.article.model.Article;

public class ExpandItemClickListener implements View.OnClickListener {
    private final RollingArticleHolder holder;
    final int position;
    final Article article;
    final ArrayList expandedList;

    public ExpandItemClickListener(RollingArticleHolder holder, ArrayList expandedList, Article item, int position) {
        this.holder = holder;
        this.expandedList = expandedList;
        this.article = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Order: toggle the article in the list, store the list in the adapter extras, save the
        // id, then refresh only the row at the position given at construction.
        holder.onToggleExpand(expandedList, article);
        holder.getAdapter().putExtra("roll_item_adapter_expaned", expandedList);
        holder.saveRollingId(article.id);
        holder.getAdapter().refreshItem(position);
    }
}
