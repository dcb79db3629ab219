/*
 * Click handler on the source line that opens the bound article's schema link through openLinkOf.
 */
package app.ui;

import android.view.View;

public class TitleClickListener implements View.OnClickListener {
    public final ArticleViewHolder holder;

    public TitleClickListener(ArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ArticleViewHolder.openLinkOf(holder);
    }
}
