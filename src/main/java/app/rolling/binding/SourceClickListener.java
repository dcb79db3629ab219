/*
 * Routes a tap on a source link row to the link's schema through SchemeRouter.
 */
package app.rolling.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.article.model.Article;
import app.util.SchemeRouter;
import app.util.ViewUtils;

public final class SourceClickListener implements View.OnClickListener {
    public final Article.SubTitle link;
    public final Context context;

    public SourceClickListener(Article.SubTitle link, Context context) {
        this.link = link;
        this.context = context;
    }

    @Override public void onClick(View v) {
        // Rapid repeat taps and links without a schema are ignored.
        if (ViewUtils.isFastClick() || TextUtils.isEmpty(link.schema))
            return;
        SchemeRouter.handleSchemeSimple(link.schema, context);
    }
}
