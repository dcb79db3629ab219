/*
 * Binds a Subject row: name, round image, formatted follower count and follow button state. The
 * follow view, the attention text and both listeners are set up once in the constructor and
 * survive rebinding. bind only stores the subject and refreshes the views. FollowChangeListener
 * reads the stored subject and text back through the static getters.
 */
package app.information.holder;

import com.mellaren.kechuangban.R;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.topic.widgets.FollowView;
import com.mellaren.kechuangban.widgets.CircleImageView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.information.model.Subject;
import app.util.ViewUtils;

// 专题
@ItemLayout(R.layout.info_item_subject)
public class SubjectViewHolder extends BaseViewHolder<Subject> {
    public FollowView followView;
    public Subject subject;
    public TextView attentionText;

    public static TextView getAttentionText(SubjectViewHolder subjectViewHolder) {
        return subjectViewHolder.attentionText;
    }

    public static Subject getSubject(SubjectViewHolder subjectViewHolder) {
        return subjectViewHolder.subject;
    }

    public SubjectViewHolder(View convertView, BaseMultiTypeAdapter adapter) {
        super(convertView, adapter);
        followView = findView(R.id.info_subject_follow);
        attentionText = findView(R.id.info_subject_attention);

        convertView.setOnClickListener(new SubjectClickListener(this));
        followView.setOnFollowChangedListener(new FollowChangeListener(this));
    }

    @Override
    public void bind(Subject data, int position) {
        // Stored so that follow changes can update the model shown in this row.
        subject = data;

        CircleImageView subjectImage = findView(R.id.info_subject_image);
        TextView subjectText = findView(R.id.info_subject_name);

        // The button state comes from the model on every bind, so a recycled row does not show the
        // previous subject's follow state.
        followView.bindFollow(data.id, data.attention);

        attentionText.setText(String.format("%s%s", ViewUtils.formatCount(data.attentionNum), "关注"));

        subjectText.setText(data.name);

        ImageRequest.ImageRequestBuilder builder = ImageHelper.createRequest(subjectImage, data.imageUrl);
        builder.setPlaceholderRes(R.drawable.common_no_pic_sqar);
        builder.setErrorRes(R.drawable.common_no_pic_sqar);
        builder.build().load();
    }
}
