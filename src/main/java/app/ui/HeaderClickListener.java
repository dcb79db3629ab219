/*
 * Click handler that opens the bound article's schema link through the holder; a blank schema does
 * nothing.
 */
package app.ui;

import android.view.View;

// 标题说明点击
public class HeaderClickListener implements View.OnClickListener {
    public final ArticleViewHolder holder;

    public HeaderClickListener(ArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ArticleViewHolder.openLinkOf(holder);
    }
}
