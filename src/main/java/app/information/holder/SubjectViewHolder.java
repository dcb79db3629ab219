package app.information.holder;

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
@ItemLayout(2131493003)
public class SubjectViewHolder extends BaseViewHolder<Subject> {
    /**
     * These views are looked up once in the constructor and reused on every bind.
     */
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
        // Listeners are attached once here; they read subject at event time rather than binding
        // their own copy.
        followView = findView(2131296460);
        attentionText = findView(2131296982);

        convertView.setOnClickListener(new SubjectClickListener(this));
        followView.setOnFollowChangedListener(new FollowChangeListener(this));
    }

    @Override
    public void bind(Subject data, int position) {
        // Must be set before follow callbacks can update the count.
        subject = data;

        CircleImageView subjectImage = findView(2131296348);
        TextView subjectText = findView(2131297029);

        // Follow state is reset each bind, because the view may still hold a previous subject's
        // state.
        followView.bindFollow(data.id, data.attention);

        attentionText.setText(String.format("%s%s", ViewUtils.formatCount(data.attentionNum), "关注"));

        subjectText.setText(data.name);

        ImageRequest.ImageRequestBuilder builder = ImageHelper.createRequest((View) subjectImage, data.imageUrl);
        builder.setPlaceholderRes(2131230837);
        builder.setWidth(2131230837);
        builder.build().load();
    }
}
