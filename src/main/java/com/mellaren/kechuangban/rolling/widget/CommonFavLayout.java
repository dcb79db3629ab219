/*
 * Shows a favourite toggle (icon, Lottie animation and label) for one article and keeps it in step
 * with favourite changes made elsewhere. bind stores the article id, the collect flag and the
 * state, and redraws without animation. A click goes through FavClickListener, and
 * requestFavChange sends a delete or add request to RollApi. Favourite changes for the same id
 * arrive as EventBus TextCount events, which redraw the view with animation and are passed to the
 * optional FavChangeListener. The view is registered with EventBus only while attached to a
 * window.
 */
package com.mellaren.kechuangban.rolling.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mellaren.kechuangban.R;

import app.rolling.detail.RollApi;
import app.common.core.rolling.click.AddFavCallback;
import app.common.core.rolling.click.DeleteFavCallback;
import app.common.core.rolling.click.FavAnimationListener;
import app.common.core.rolling.click.FavClickListener;
import app.article.util.TextCount;
import app.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonFavLayout extends LinearLayout {
   public FavChangeListener favChangeListener;
   public ImageView favIcon;
   public TextView favText;
   public LottieAnimationView animationView;
   
   /**
    * Passed unchanged to both the add and the delete collection requests.
    */
   public boolean collectFlag;
   public String articleId;
   /**
    * 1 means collected, and any other value means not collected (see updateView).
    */
   public int favState;

   public CommonFavLayout(Context context) {
      this(context, null);
   }

   public CommonFavLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CommonFavLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      View view = LayoutInflater.from(context).inflate(R.layout.layout_rolling_for_detail, this, true);
      favIcon = (ImageView) view.findViewById(R.id.collect_iv);
      favText = (TextView) view.findViewById(R.id.collect_tv);
      animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
      animationView.addAnimatorListener(new FavAnimationListener(this));
      setOnClickListener(new FavClickListener(this));
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Registering on attach and unregistering on detach keeps a detached view from receiving
      // events.
      EventBus.getDefault().register(this);
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onFavChangeEven(TextCount event) {
      Log.d("CommonFavLayout", "onFavChangeEven articleId=" + this.articleId + ",event.articleId=" + event.text);
      // Only events whose text equals the bound id are applied, so a layout with a blank or unset
      // id ignores every event. Example: bound id "a1" and event text "a1" with count 1, while
      // favState is 0, plays the animation and notifies the listener.
      if (StringUtils.isNotBlank(this.articleId) && this.articleId.equals(event.text)) {
         setFavState(event.count, true);
         FavChangeListener listener = this.favChangeListener;
         // The listener is called only for matching events, even when setFavState skipped the
         // redraw because the state was already the same.
         if (listener != null) {
            listener.onFavChanged(event.text, event.count);
         }
      }
   }

   public void setOnFavChangeListener(FavChangeListener listener) {
      this.favChangeListener = listener;
   }

   /**
    * Hides the animation (8 is View.GONE) and shows the static collected icon (0 is View.VISIBLE)
    * in its place.
    */
   public final void resetIcon() {
      animationView.setVisibility(8);
      favIcon.setVisibility(0);
      favIcon.setImageResource(R.drawable.update_tab_collected);
   }

   public final void requestFavChange(int isCollect) {
      // isCollect 1 means the article is already collected, so the request deletes it; any other
      // value adds it.
      if (isCollect == 1) {
         RollApi.deleteCollection(this.articleId, this.collectFlag, new DeleteFavCallback(this));
      } else {
         RollApi.addCollection(this.articleId, this.collectFlag, new AddFavCallback(this));
      }
   }

   public void bind(String articleId, int favState, boolean collectFlag) {
      this.articleId = articleId;
      this.collectFlag = collectFlag;
      this.favState = favState;
      updateView(false);
   }

   /**
    * Redrawing only on a real change stops a repeated event from replaying the animation.
    */
   public void setFavState(int favState, boolean animate) {
      if (this.favState != favState) {
         this.favState = favState;
         updateView(animate);
      }
   }

   public final void updateView(boolean animate) {
      String text;
      int color;
      if (this.favState == 1) {
         color = R.color.main_color;
         // When animated, the static icon is hidden and the Lottie view plays instead; the
         // uncollected branch never animates.
         if (animate) {
            favIcon.setVisibility(8);
            animationView.setVisibility(0);
            animationView.playAnimation();
         } else {
            favIcon.setVisibility(0);
            favIcon.setImageResource(R.drawable.update_tab_collected);
         }
         text = "已收藏";
      } else {
         color = R.color.text_light_gray;
         favIcon.setVisibility(0);
         favIcon.setImageResource(R.drawable.update_tab_collect);
         text = "收藏";
      }
      // The colour is a resource id, so it is resolved through ContextCompat against this view's
      // context.
      favText.setTextColor(ContextCompat.getColor(getContext(), color));
      favText.setText(text);
   }

   public interface FavChangeListener {
      void onFavChanged(String str, int i);
   }
}
