/*
 * Maps the fragment's rows to view holders: Article rows use RollingArticleHolder, and any String,
 * such as the marker added when paging ends, uses PlaceholderHolder; other types return null.
 */
package app.rolling.detail;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.article.listener.RollingArticleHolder;
import app.article.model.Article;
import d.d.a.s.holder.PlaceholderHolder;

public class RollMainTypeSelector extends BaseMultiTypeAdapter<Object> {

    public final RollDetailFragment fragment;

    public RollMainTypeSelector(RollDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {
        if (item instanceof Article) {
            return RollingArticleHolder.class;
        } else if (item instanceof String) {
            return PlaceholderHolder.class;
        }
        return null;
    }
}
