/*
 * Picks a view holder class for each row of the followed-topics list by the item's runtime type.
 * ArticleSummary rows get the topic holder, and String rows, such as the end-of-list marker added
 * by the list callback, get the placeholder holder.
 */
package app.account.callback;

import app.ui.TopicViewHolder;
import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import d.d.a.s.holder.PlaceholderHolder;
import app.subject.model.ArticleSummary;
import com.mellaren.kechuangban.account.UserConcernActivity;

public class ConcernTypeResolver extends BaseMultiTypeAdapter<Object> {

    public final UserConcernActivity activity;

    public ConcernTypeResolver(UserConcernActivity userConcernActivity) {
        super();
        activity = userConcernActivity;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {
        if (item instanceof ArticleSummary) {
            return TopicViewHolder.class;
        }

        if (item instanceof String) {
            return PlaceholderHolder.class;
        }

        // An item of any other type has no holder, so null is returned.
        return null;
    }

}
