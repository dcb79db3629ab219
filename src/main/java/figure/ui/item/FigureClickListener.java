/*
 * Opens an article's schema through SchemeRouter when its view is clicked, using the holder's
 * context. The article is fixed when bind creates the listener.
 */
package figure.ui.item;

import android.view.View;

import app.information.model.Article;
import app.util.SchemeRouter;

/**
 * 点击监听
 */

public class FigureClickListener implements View.OnClickListener {
    public final FigureViewHolder viewHolder;
    public final Article item;

    public FigureClickListener(FigureViewHolder viewHolder, Article item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SchemeRouter.handleSchemeSimple(item.schema, viewHolder.getContext());
    }
}
