/*
 * Routes the bound summary's schema through SchemeRouter when it is not blank. TopicViewHolder
 * attaches this handler to the toggle layout.
 */
package app.ui;

import android.view.View;

import app.util.SchemeRouter;
import app.util.StringUtils;

public class TextCopyClickListener implements View.OnClickListener {
    public final TopicViewHolder holder;

    public TextCopyClickListener(TopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNotBlank(holder.getItem().schema)) {
            SchemeRouter.handleSchemeSimple(holder.getItem().schema, holder.getContext());
        }
    }
}
