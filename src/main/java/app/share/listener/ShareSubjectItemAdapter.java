/*
 * Chooses the view holder class for each item of the subject share list by checking the item's
 * runtime type.
 */
package app.share.listener;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.subject.holder.TextHolder;
import app.subject.model.SubjectDetail;
import app.subject.model.SubjectInfo;
import com.mellaren.kechuangban.social.widgets.ShareSubjectActivity;

public class ShareSubjectItemAdapter extends BaseMultiTypeAdapter<Object> {

    public final ShareSubjectActivity activity;

    public ShareSubjectItemAdapter(ShareSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {

        // Articles get CommentViewHolder, subject entries get ShareNewsViewHolder and strings get
        // TextHolder. An item of any other type returns null, so no holder class is chosen for it.
        if (item instanceof SubjectDetail.Article) {
            return CommentViewHolder.class;
        } else if (item instanceof SubjectInfo) {
            return ShareNewsViewHolder.class;
        } else if (item instanceof String) {
            return TextHolder.class;
        }
        return null;
    }
}
