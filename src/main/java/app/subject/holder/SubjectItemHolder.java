/*
 * Binds one cell in the horizontal subject row. Position 0 becomes an all-subjects entry; every
 * other position shows a subject's avatar, name and follow button, and opens its detail page on
 * click. Listeners are created again on each bind so they refer to the subject now shown.
 */
package app.subject.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.subject.model.Subject;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.topic.widgets.AllTalkView;
import com.mellaren.kechuangban.topic.widgets.FollowView;
import com.mellaren.kechuangban.widgets.CircleImageView;

@ItemLayout(R.layout.item_subject)
public class SubjectItemHolder extends BaseViewHolder<Subject> {

  public RelativeLayout container;

  public CircleImageView avatar;
  public TextView titleView;
  public FollowView followView;
  public AllTalkView allTalkView;

  public SubjectItemHolder(View itemView, BaseMultiTypeAdapter adapter) {
    super(itemView, adapter);

    avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
    titleView = (TextView) itemView.findViewById(com.mellaren.kechuangban.R.id.title);
    followView = (FollowView) itemView.findViewById(R.id.follow);
    allTalkView = (AllTalkView) itemView.findViewById(R.id.tv_all_talk);

    container = (RelativeLayout) itemView.findViewById(R.id.container);
  }


  @Override
  public void bind(Subject data, int position) {
    // The data at position 0 is not displayed; that cell hides the subject container and only
    // hosts the all-talk entry.
    if (position == 0) {
      container.setVisibility(View.GONE);

      allTalkView.setVisibility(View.VISIBLE);
      allTalkView.setOnClickListener(new AllSubjectClickListener(this));

    } else {
      allTalkView.setVisibility(View.GONE);
      container.setVisibility(View.VISIBLE);

      titleView.setText(data.name);
      // The follow view starts from the subject's following flag, and FollowChangeListener writes
      // changes back to the same object, so a recycled cell rebinds with the latest state.
      followView.bindFollow(data.id, data.following);
      followView.setOnFollowChangedListener(new FollowChangeListener(this, data));

      ImageRequest.ImageRequestBuilder builder =
          ImageHelper.createRequest(avatar, data.img);
      builder.setPlaceholderRes(R.drawable.placeholder_mine);
      builder.build().load();

      container.setOnClickListener(new SubjectClickListener(this, data));
    }
  }
}
