/*
 * A follow/unfollow button for one subject, built on LoadingButton. A click while following asks
 * for confirmation in a CommitDialog before unfollowing. Otherwise it vibrates and sends a follow
 * request through SubjectApi, with the callbacks in app.follow.widget reaching back through the
 * static accessors. While attached, the view listens on EventBus for FollowState events about its
 * subject, updates its appearance and tells the listener. Unlike DotFollowView, it changes no list
 * items.
 */
package com.mellaren.kechuangban.topic.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.LoadingButton;

import app.subject.ui.CommitDialog;
import app.subject.ui.SubjectApi;
import app.subject.state.FollowState;
import app.follow.widget.FollowViewClickListener;
import app.follow.widget.FollowViewFollowCallback;
import app.follow.widget.FollowViewUnfollowCallback;
import app.follow.widget.FollowViewUnfollowCommitListener;
import app.roundview.RoundDrawable;
import app.util.DensityUtils;
import app.util.VibrateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowView extends LoadingButton {
    /**
     * One reused instance whose subjectId follows the bound subject. Events are compared against
     * it by reference to set byMyself.
     */
    public FollowState followState = new FollowState();
    /**
     * 0 until bindFollow is called.
     */
    public int subjectId;

    public boolean following;
    public FollowChangedListener followListener;

    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(new FollowViewClickListener(this));
    }

    public final void onFollowClick() {
        if (isFollowing()) {
            // The unfollow request is sent only if FollowViewUnfollowCommitListener acts on the
            // dialog's commit.
            CommitDialog commitDialog = new CommitDialog(getContext(), R.style.dialog_style_dim_50);
            commitDialog.setOnCommitListener(new FollowViewUnfollowCommitListener(this));
            commitDialog.show();
        } else {
            // getContext() must be an Activity, or the cast throws ClassCastException.
            VibrateUtils.vibrate((Activity) getContext(), 100L);
            requestFollow();
        }
    }

    public final void requestFollow() {
        // The int id is sent as its decimal string, for example 42 as "42".
        SubjectApi.followSubject("" + subjectId, new FollowViewFollowCallback(this));
    }

    public final void cancelFollow() {
        SubjectApi.unfollowSubject("" + subjectId, new FollowViewUnfollowCallback(this));
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollow(boolean followed) {
        // Redraws only on a real change. Because following starts false, binding false on a fresh
        // view leaves the appearance LoadingButton gave it.
        if (this.following != followed) {
            this.following = followed;
            refreshButton();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while the view is in a window, and it is paired with unregister
        // on detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectFollowEvent(FollowState followEvent) {
        // Events for other subjects are ignored.
        if (subjectId == followEvent.subjectId) {
            setFollow(followEvent.following);
            if (followListener != null) {
                // byMyself is true only when the event is this view's own followState object.
                followListener.onFollowChanged(subjectId, isFollowing(), followEvent == followState);
            }
        }
    }

    public void setOnFollowChangedListener(FollowChangedListener followListener) {
        this.followListener = followListener;
    }

    public void bindFollow(int subjectId, boolean followed) {
        // Both ids are set before setFollow, so events that arrive later compare against the new
        // subject.
        this.subjectId = subjectId;
        this.followState.subjectId = subjectId;
        setFollow(followed);
    }

    public void refreshButton() {
        if (following) {
            // Following: a 1dp gray outline, gray text and the label "已关注".
            RoundDrawable drawable = new RoundDrawable();
            drawable.applyStroke(DensityUtils.dpToPx(getContext(), 1.0F), getResources().getColorStateList(R.color.gray_subtitle));
            setBackground(drawable);
            setButtonTextColor(getResources().getColor(R.color.gray_subtitle));
            setText("已关注");
        } else {
            // Type 0 gets a solid blue background with white text. Any other type gets a 1dp blue
            // outline with blue text. Both show "关注".
            if (getType() == 0) {
                setBackgroundResource(R.color.color_cls_blue);
                setButtonTextColor(Color.WHITE);
            } else {
                RoundDrawable drawable = new RoundDrawable();
                drawable.applyStroke(DensityUtils.dpToPx(getContext(), 1.0F), getResources().getColorStateList(R.color.color_cls_blue));
                setBackground(drawable);
                setButtonTextColor(getResources().getColor(R.color.color_cls_blue));
            }
            setText("关注");
        }
    }

    /**
     * Receives the subject id, the new state, and whether the event was this view's own
     * followState.
     */
    public interface FollowChangedListener {
        void onFollowChanged(int subjectId, boolean following, boolean byMyself);
    }

    /**
     * Static access for the click listener and the request callbacks of app.follow.widget.
     */
    public static int getSubjectId(FollowView view) {
        return view.subjectId;
    }

    public static FollowState getFollowState(FollowView view) {
        return view.followState;
    }

    public static void handleFollowClick(FollowView view) {
        view.onFollowClick();
    }

    public static void requestCancelFollow(FollowView view) {
        view.cancelFollow();
    }
}
