/*
 * Handles taps on the single image by routing the bound article's schema through SchemeRouter. As
 * in openLink, a blank schema is ignored.
 */
package app.ui;

import android.view.View;

import app.util.SchemeRouter;
import app.util.StringUtils;

public class LinkClickListener implements View.OnClickListener  {
    public final ArticleViewHolder holder;
    public LinkClickListener(ArticleViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (StringUtils.isNotBlank(holder.getItem().schema)) {
            SchemeRouter.handleSchemeSimple(holder.getItem().schema, holder.getContext());
        }
    }
}
