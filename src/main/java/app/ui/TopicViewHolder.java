/*
 * Binds a subject summary into a row showing the avatar, follow state, name, description and
 * publish time, plus a collapsible area with the latest article title. A RefreshHelper controller
 * drives the expansion. bind attaches this holder at its position, FollowClickListener calls
 * toggle, and the controller calls back getExpandView and setExpanded, which rotates the arrow.
 * The listeners hold this holder and read getItem() at click time, so they act on the item bound
 * last.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.subject.ui.SubjectUtils;
import app.subject.model.ArticleSummary;
import app.util.DateFormatter;
import app.util.StringUtils;
import d.d.a.x.anim.RefreshHelper;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.topic.widgets.FollowView;
import com.mellaren.kechuangban.widgets.CircleImageView;

/**
 * Holder model for a subject group display.
 */
@ItemLayout(R.layout.group_subject)
public class TopicViewHolder extends BaseViewHolder<ArticleSummary>
        implements RefreshHelper.Expandable {
    public LinearLayout toggleLayout;

    public CircleImageView avatarView; //头像
    public FollowView followView; //关注
    public TextView nameView; //名称
    public TextView timeView; //时间
    public TextView descView; //描述

    public LinearLayout expandLayout; //展开容器
    public TextView summaryView; //综述内容
    public ImageView arrowView; //箭头

    /**
     * There is one controller per holder, created by the field initializer before the constructor
     * body runs; bind attaches this holder to it.
     */
    public RefreshHelper.ExpandController<TopicViewHolder> animHelper = RefreshHelper.getInstance().createController();

    /**
     * Returns the raw controller type; FollowClickListener uses it to call toggle.
     */
    public static RefreshHelper.ExpandController getAnimHelper(TopicViewHolder holder) {
        return holder.animHelper;
    }

    public TopicViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);

        avatarView = (CircleImageView) itemView.findViewById(R.id.follow_subject_avatar);
        followView = (FollowView) itemView.findViewById(R.id.follow_attend);
        nameView = (TextView) itemView.findViewById(R.id.follow_subject_name);
        descView = (TextView) itemView.findViewById(R.id.follow_subject_desc);
        timeView = (TextView) itemView.findViewById(R.id.publish_time);
        arrowView = (ImageView) itemView.findViewById(R.id.up_down_arrow);
        expandLayout = (LinearLayout) itemView.findViewById(R.id.expand_layout);
        // The summary area starts collapsed and fully transparent.
        expandLayout.setVisibility(View.GONE);
        expandLayout.setAlpha(0.0F);
        summaryView = (TextView) itemView.findViewById(R.id.summary_view);
        toggleLayout = (LinearLayout) itemView.findViewById(R.id.toggle_layout);
        toggleLayout.setOnClickListener(new TextCopyClickListener(this));

        avatarView.setOnClickListener(new SubjectClickListener(this)); // 头像
        nameView.setOnClickListener(new SubjectCountClickListener(this));
        // This toggle view drives expansion, not following: FollowClickListener calls the
        // controller's toggle.
        itemView.findViewById(R.id.subject_expand_toggle).setOnClickListener(new FollowClickListener(this));
        // A tap elsewhere on the row opens the detail screen for a result, and only for ids above
        // 0.
        itemView.setOnClickListener(new SubjectReplyClickListener(this));
    }

    @Override
    public void bind(ArticleSummary item, int postion) {
        ImageRequest.ImageRequestBuilder builder = ImageHelper.createRequest(avatarView, item.img);
        builder.setErrorRes(R.drawable.common_no_pic_sqar);
        builder.build().load();

        // The follow state is looked up in SubjectUtils using the id as a string.
        followView.bindFollow(item.id, SubjectUtils.isSubjectAttended(getContext(), item.id + ""));
        nameView.setText(item.name);
        descView.setText(item.description);
        // articleTime is in seconds; it is scaled to milliseconds and shown as month-day
        // hour:minute.
        DateFormatter formatter = new DateFormatter(item.articleTime * 1000L);
        formatter.setPattern("MM-dd HH:mm");
        timeView.setText(formatter.format(false));
        // A blank title clears whatever text the summary view held from an earlier bind.
        if (StringUtils.isNotBlank(item.articleTitle)) {
            summaryView.setText(item.articleTitle);
        } else {
            summaryView.setText("");
        }
        animHelper.attach(this, postion);
        // Row 0 gets the same arrow rotation, from 0 to 180, that setExpanded(false) applies.
        if (postion == 0) {
            RefreshHelper.getInstance().rotate(arrowView, 0.0F, 180.0F);
        }
    }

    @Override
    public View getExpandView() {
        return expandLayout;
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            RefreshHelper.getInstance().rotate(arrowView, 180.0F, 0.0F);
        } else {
            RefreshHelper.getInstance().rotate(arrowView, 0.0F, 180.0F);
        }
    }
}
