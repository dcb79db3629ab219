/*
 * Binds a subject entry into a share list row. It loads the entry's image into a round avatar with
 * a placeholder, then fills in the name, the attention count and the content text.
 */
package app.share.listener;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.subject.model.SubjectInfo;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.CircleImageView;

@ItemLayout(R.layout.layout_share_detail_news)
public class ShareNewsViewHolder extends BaseViewHolder<SubjectInfo> {

    public CircleImageView avatarView;

    public TextView titleView;

    public TextView countView;

    public TextView sourceView;

    /**
     * Each of the four child views is looked up once, when the row is built, so bind only sets
     * their content.
     */
    public ShareNewsViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);
        titleView = (TextView) itemView.findViewById(R.id.title);
        countView = (TextView) itemView.findViewById(R.id.count);
        sourceView = (TextView) itemView.findViewById(R.id.source);
    }

    @Override
    public void bind(SubjectInfo item, int position) {
        // The placeholder is set on the builder, so it applies to the request that build creates
        // and load then starts.
        ImageRequest.ImageRequestBuilder builder = ImageHelper.createRequest(avatarView, item.img);
        builder.setPlaceholderRes(R.drawable.ic_placeholder_attention);
        builder.build().load();

        titleView.setText(item.name);
        bindCount(item);
        sourceView.setText(item.content);
    }

    /**
     * Formats the count in three ranges. A negative value is reset to 0 on the item itself and
     * shown as 0. A value below 10000 is shown as it is. A larger value is divided by 10000 as a
     * float and shown with the other string, so 25000 gives 2.5.
     */
    public final void bindCount(SubjectInfo item) {
        if (item.attentionNum < 0) {
            item.attentionNum = 0;
            countView.setText(getContext().getString(R.string.information_item_count, 0));
        } else if (item.attentionNum < 10000) {
            countView.setText(getContext().getString(R.string.information_item_count, item.attentionNum));
        } else {
            countView.setText(getContext().getString(R.string.information_item_count_k, item.attentionNum / (1.0f * 10000f)));
        }
    }
}
