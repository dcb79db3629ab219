/*
 * Binds a subject search hit. It loads the avatar with a default drawable as both placeholder and
 * error image, sets the name as rich text, and binds the follow button to the item's id and
 * followed flag. A row tap goes to SubjectClickListener. Follow changes return through
 * SubjectFollowChangedListener, which writes the new state into the item.
 */
package d.d.a.s.holder;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.util.ViewUtils;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.topic.widgets.FollowView;
import com.mellaren.kechuangban.widgets.CircleImageView;
import d.d.a.s.model.SearchResponse;

@ItemLayout(R.layout.view_holder_concept)
public class SubjectHolder extends BaseViewHolder<SearchResponse.SubjectResult.SubjectItem> {
    public CircleImageView avatarView;
    public TextView titleView;
    public FollowView followView;

    public SubjectHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        avatarView = itemView.findViewById(R.id.image_concept);
        followView = itemView.findViewById(R.id.view_op_follow);
        titleView = itemView.findViewById(R.id.text_concept);

        followView.setOnFollowChangedListener(new SubjectFollowChangedListener(this));
        itemView.setOnClickListener(new SubjectClickListener(this));
    }

    @Override
    public void bind(SearchResponse.SubjectResult.SubjectItem item, int position) {
        ImageRequest.ImageRequestBuilder builder = ImageHelper.createRequest(avatarView, item.image);
        // Fallback drawables are set on the builder before build().load() issues the request.
        builder.setErrorRes(R.drawable.ic_subject_default);
        builder.setPlaceholderRes(R.drawable.ic_subject_default);
        builder.build().load();
        ViewUtils.setRichText(item.name, titleView);
        // Re-bound on every bind so a recycled row shows this item's follow state, not the
        // previous one's.
        followView.bindFollow(item.id, item.followed);
    }
}
