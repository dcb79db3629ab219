/*
 * A follow/unfollow button for one subject, built on LoadingButton. A click while following opens
 * a cancel popup. Otherwise it vibrates and sends a follow request through SubjectApi, with the
 * callbacks in app.follow.widget reaching back through the static accessors. Follow changes arrive
 * as FollowState events on EventBus while the view is attached. A matching event updates
 * following, marks every Article of this subject in the bound adapter's items and tells the
 * listener. The view does nothing useful until bindFollow gets an adapter whose items are
 * non-null.
 */
package com.mellaren.kechuangban.topic.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.LoadingButton;

import app.adapter.BaseMultiTypeAdapter;
import app.subject.ui.SubjectApi;
import app.subject.model.SubjectDetail;
import app.subject.state.FollowState;
import app.follow.widget.DotFollowClickListener;
import app.follow.widget.DotFollowRequestCallback;
import app.follow.widget.DotUnfollowPopupCallback;
import app.follow.widget.DotUnfollowRequestCallback;
import app.roundview.RoundDrawable;
import app.util.DensityUtils;
import app.util.PopupHelper;
import app.util.VibrateUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DotFollowView extends LoadingButton {
    /**
     * One reused instance whose subjectId follows the bound subject. onSubjectFollowEvent compares
     * incoming events against it by reference to set byMyself.
     */
    public FollowState followState = new FollowState();
    /**
     * Stays 0 until bindFollow succeeds, so before that the view reacts to events whose subjectId
     * is 0.
     */
    public int subjectId;
    public List<Object> items;
    public BaseMultiTypeAdapter adapter;
    public boolean following;
    public FollowChangedListener followListener;

    public DotFollowView(Context context) {
        this(context, null);
    }

    public DotFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotFollowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(new DotFollowClickListener(this));
    }

    public final void onFollowClick() {
        if (isFollowing()) {
            // Already following, so the cancel menu opens anchored to this view and
            // DotUnfollowPopupCallback handles the choice.
            PopupHelper.showPopup(getContext(),
                    R.layout.subject_cancel_follow_menu,
                    this,
                    -130, -30,
                    new DotUnfollowPopupCallback(this));
        } else {
            // getContext() must be an Activity, or the cast throws ClassCastException.
            VibrateUtils.vibrate((Activity)getContext(), 100L);
            requestFollow();
        }
    }

    public final void requestFollow() {
        // The int id is sent as its decimal string, for example 42 as "42".
        SubjectApi.followSubject("" + subjectId, new DotFollowRequestCallback(this));
    }

    public final void cancelFollow() {
        SubjectApi.unfollowSubject("" + subjectId, new DotUnfollowRequestCallback(this));
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollow(boolean followed) {
        // Unlike FollowView, the button is redrawn on every call, even when the value does not
        // change.
        this.following = followed;
        refreshButton();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while the view is in a window, and it is paired with unregister
        // in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectFollowEvent(FollowState followEvent) {
        if (subjectId == followEvent.subjectId) {
            following = followEvent.following;
            // The list pass can set following again, but only to the same value.
            updateFollowState(following);
            if (followListener != null) {
                // byMyself is true only when the event is this view's own followState object, not
                // just one with equal fields.
                followListener.onFollowChanged(subjectId, isFollowing(), followEvent==followState);
            }
        }
    }

    public void setOnFollowChangedListener(FollowChangedListener followListener) {
        this.followListener = followListener;
    }

    public void bindFollow(int subjectId, boolean followed, BaseMultiTypeAdapter adapter) {
        // Without an adapter or items, binding is skipped entirely: subjectId, items and the
        // button appearance all keep their previous state.
        if (adapter == null || adapter.getItems() == null) {
            return;
        }
        this.items = adapter.getItems();
        this.adapter = adapter;
        this.subjectId = subjectId;
        this.followState.subjectId = subjectId;
        setFollow(followed);
    }

    public void refreshButton() {
        if (following) {
            // Following: cancel background, gray text and an empty label.
            setBackground(getResources().getDrawable(R.drawable.dot_follow_bg_cancel));
            setButtonTextColor(getResources().getColor(R.color.gray_subtitle));
            setText("");
        } else {
            // Not following: a rounded outline 0.5dp wide in blue, with a blue "关注" label.
            GradientDrawable drawable = new RoundDrawable();
            drawable.setStroke(DensityUtils.dpToPx(getContext(), 0.5f), getResources().getColor(R.color.color_cls_blue));
            setBackground(drawable);
            setButtonTextColor(getResources().getColor(R.color.color_cls_blue));
            setText("关注");
        }
    }

    public final void updateFollowState(boolean followed) {
        // With no bound items this returns at once, and only the caller's own assignment to
        // following takes effect.
        if (items == null || items.size() == 0) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof SubjectDetail.Article) {
                SubjectDetail.Article article = (SubjectDetail.Article) object;
                // article.subjectId is cast to int before the comparison with the bound id.
                if ((int)article.subjectId == subjectId) {
                    article.following = followed;
                    following = followed;
                    // Notification runs inside the loop, once for each matching article; when no
                    // article matches, the adapter is not notified.
                    adapter.notifyDataSetChanged();
                    adapter.notifyItemRangeChanged(0, adapter.getDataSize());
                }
            }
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
    public static int getSubjectId(DotFollowView view) {
        return view.subjectId;
    }

    public static FollowState getFollowState(DotFollowView view) {
        return view.followState;
    }

    public static void handleFollowClick(DotFollowView view) {
        view.onFollowClick();
    }

    public static void requestCancelFollow(DotFollowView view) {
        view.cancelFollow();
    }

    public static void applyFollowState(DotFollowView view, boolean followed) {
        view.updateFollowState(followed);
    }
}
