/*
 * Renders the header of a subject detail list: avatar, name, follower count, follow button, and a
 * description shown both as a title and as a collapsible two-line text. Clicking the description
 * or the image toggles the header by animating the cell's layout height. When the animation ends,
 * it switches maxLines, the title's visibility and the image's selected state. bind stores the
 * measured heights in scrollY and baseOffset after layout, and animateHead derives the duration
 * and target height from them. Static accessors expose the fields and helpers to the rest of the
 * package.
 */
package app.subject.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.subject.model.SubjectInfo;
import app.util.DensityUtils;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.topic.widgets.FollowView;
import com.mellaren.kechuangban.widgets.CircleImageView;

@ItemLayout(R.layout.item_subject_detail_head) public
class SubjectDetailHeadHolder extends BaseViewHolder<SubjectInfo> {

  public CircleImageView avatar;
  public TextView nameView, attentionView, contentView;
  public RelativeLayout topArticleLayout;
  public ImageView imageView;
  public FollowView followView;
  public TextView titleView;

  /**
   * Holds the title view's height, measured after layout in bind; animateHead does nothing while
   * this is at most minDistance.
   */
  public int scrollY;

  /**
   * maxDistance is compared directly with a pixel difference to pick the duration, and is also
   * converted from dp to pixels as the collapsed height; minDistance is a pixel floor for scrollY.
   */
  public int maxDistance = 280;
  public int minDistance = 130;

  /**
   * Holds the content view's height; it is read once during bind, when it may still be 0, and
   * again after layout.
   */
  public int baseOffset;

  /**
   * Holds the last header animator; a toggle that arrives while it is running is ignored.
   */
  public ValueAnimator animator;

  public SubjectDetailHeadHolder(final View itemView, BaseMultiTypeAdapter adapter) {
    super(itemView, adapter);

    avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
    nameView = (TextView) itemView.findViewById(R.id.name);
    attentionView = (TextView) itemView.findViewById(R.id.attention);
    contentView = (TextView) itemView.findViewById(R.id.content);
    topArticleLayout = (RelativeLayout) itemView.findViewById(R.id.top_article_layout);
    imageView = (ImageView) itemView.findViewById(R.id.image);
    followView = (FollowView) itemView.findViewById(R.id.follow);
    // Follow changes from the button are written back to the bound SubjectInfo's attention flag.
    followView.setOnFollowChangedListener(new FollowView.FollowChangedListener() {
      @Override public void onFollowChanged(int id, boolean following, boolean hasChanged) {
        getItem().attention = following;
      }
    });
    titleView = (TextView) itemView.findViewById(R.id.topic_name);
    // Two lines is the value toggleHead treats as collapsed, so the header starts collapsed.
    contentView.setMaxLines(2);
    contentView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        toggleHead(itemView);
      }
    });
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        toggleHead(itemView);
      }
    });
  }

  @Override public void bind(SubjectInfo data, int position) {
    ImageRequest.ImageRequestBuilder builder =
        ImageHelper.createRequest(avatar, data.img);
    builder.setPlaceholderRes(R.drawable.placeholder_avatar);
    builder.build().load();

    nameView.setText(data.name);

    // 默认应该是折叠状态
    contentView.setMaxLines(2);
    setAttentionText(data);
    followView.bindFollow(data.id, data.push);

    String content = data.content;

    titleView.setText(content);
    contentView.setText(content);

    // Heights read before layout may be 0, so they are read again in a posted runnable; the posted
    // values are the ones animateHead relies on.
    baseOffset = contentView.getHeight();

    titleView.post(new Runnable() {
      @Override public void run() {
        scrollY = titleView.getHeight();
        baseOffset = contentView.getHeight();
      }
    });
  }

  /**
   * Negative counts are clamped to 0 and written back to data, and counts below 10000 are shown as
   * they are. Larger counts are shown in units of ten thousand through number_wan_attention; for
   * example, 25000 becomes 2.5.
   */
  public final void setAttentionText(SubjectInfo data) {
    int attentionNum = data.attentionNum;
    if (attentionNum < 0) {
      attentionNum = 0;
      data.attentionNum = attentionNum;
      attentionView.setText(
          getContext().getString(R.string.number_attention, attentionNum)
      );
    } else if (attentionNum < 10000) {
      attentionView.setText(
          getContext().getString(R.string.number_attention, data.attentionNum)
      );
    } else {
      float number = attentionNum / 10000.0f;
      attentionView.setText(
          getContext().getString(R.string.number_wan_attention, number)
      );
    }
  }

  // 评论过长, 点击切换评论的展开和折叠
  public final void toggleHead(View v) {
    // Exactly 2 max lines counts as collapsed; any other value, such as the 3000 set after
    // expanding, leads to a collapse.
    if (contentView.getMaxLines() == 2) {
      expandHead(v);
    } else {
      collapseHead(v);
    }
  }

  // 展开topic评论，原始评论为两行
  public final void expandHead(View headerView) {
    animateHead(headerView, true);
  }

  public final void collapseHead(View headerView) {
    animateHead(headerView, false);
  }

  public final void animateHead(final View headerView, final boolean isOpenOrClose) {
    // value is the title height minus the content height; for example, scrollY 300 and baseOffset
    // 60 give 240, which picks 300 ms.
    final int value = (scrollY - baseOffset);

    if (scrollY <= minDistance) {
      return;
    }
    long duration;
    // Above 280 picks 400 ms, 201 to 280 picks 300 ms, 1 to 200 picks 200 ms, and 0 or less jumps
    // with no duration.
    if (value > maxDistance) {
      duration = 400L;
    } else if (value > 200) {
      duration = 300L;
    } else if (value > 0) {
      duration = 200L;
    } else {
      duration = 0L;
    }
    // The expanded target is value plus maxDistance converted from dp to pixels; collapsing
    // targets only the converted maxDistance.
    final int distance =
        value + DensityUtils.dpToPx(getContext(), maxDistance);

    Log.d("SubjectDetailHeadHolder", "setHeadTopAnimal value=" + value+",distance=" + distance);

    // A running animation blocks a new toggle, and a finished one is cancelled before it is
    // replaced.
    if (animator != null) {
      if (animator.isRunning()) {
        return;
      }
      animator.cancel();
    }
    // Both directions start from the header's current height.
    animator = isOpenOrClose ?
        ObjectAnimator.ofInt(headerView.getHeight(),
            distance) : ObjectAnimator.ofInt(headerView.getHeight(),
            DensityUtils.dpToPx(getContext(), maxDistance));
    animator.setDuration(duration);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        // Each frame writes the animated value into the cell's layout height, so headerView's
        // layout params must be RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) headerView.getLayoutParams();
        layoutParams.height = animatedValue;
        headerView.setLayoutParams(layoutParams);
      }
    }
    );
    animator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        // The state flips only when the animation ends, so toggleHead reads the old maxLines until
        // then. Expanding lifts the limit to 3000 lines and hides the title; collapsing restores
        // two lines and shows the title again.
        if (isOpenOrClose) {
          contentView.setMaxLines(3000);
          titleView.setVisibility(View.GONE);
          if (!imageView.isSelected()) {
            imageView.setSelected(true);
          }
        } else {
          contentView.setMaxLines(2);
          titleView.setVisibility(View.VISIBLE);
          if (imageView.isSelected()) {
            imageView.setSelected(false);
          }
        }
      }
    }
    );
    animator.start();
  }

  /**
   * Static access for the header helpers of this package.
   */
  public static TextView getContentView(SubjectDetailHeadHolder holder) {
    return holder.contentView;
  }

  public static TextView getTitleView(SubjectDetailHeadHolder holder) {
    return holder.titleView;
  }

  public static ImageView getImageView(SubjectDetailHeadHolder holder) {
    return holder.imageView;
  }

  public static RelativeLayout getTopArticleLayout(SubjectDetailHeadHolder holder) {
    return holder.topArticleLayout;
  }

  public static int getScrollY(SubjectDetailHeadHolder holder) {
    return holder.scrollY;
  }

  /**
   * Changing scrollY or baseOffset alters the duration and target height of the next animateHead
   * call.
   */
  public static void setScrollY(SubjectDetailHeadHolder holder, int scrollY) {
    holder.scrollY = scrollY;
  }

  public static int getBaseOffset(SubjectDetailHeadHolder holder) {
    return holder.baseOffset;
  }

  public static void setBaseOffset(SubjectDetailHeadHolder holder, int baseOffset) {
    holder.baseOffset = baseOffset;
  }

  public static int getMinDistance(SubjectDetailHeadHolder holder) {
    return holder.minDistance;
  }

  /**
   * The invoke helpers forward to the instance methods, so callers go through the same guarded
   * animation path.
   */
  public static void invokeToggleHead(SubjectDetailHeadHolder holder, View headerView) {
    holder.toggleHead(headerView);
  }

  public static void invokeCollapseHead(SubjectDetailHeadHolder holder, View headerView) {
    holder.collapseHead(headerView);
  }

  public static void invokeSetAttentionText(SubjectDetailHeadHolder holder, SubjectInfo data) {
    holder.setAttentionText(data);
  }
}
