/*
 * AppBarLayout behavior that halts a running fling when a new touch or nested scroll starts, and
 * can drop nested scroll events. stopFling reaches into the behavior's superclass chain by
 * reflection for the fling runnable and scroller fields, trying the m-prefixed names first and the
 * unprefixed names after. userScrolling is set when a non-touch nested pre-scroll arrives, and the
 * next intercepted touch copies it into ignoreScroll. While ignoreScroll is set the nested scroll
 * callbacks skip the superclass, until onStopNestedScroll clears both flags.
 */
package com.mellaren.kechuangban.stock;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

  public boolean userScrolling;
  public boolean ignoreScroll;

  public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The pending fling runnable is removed from the view and its field nulled, then the scroller is
   * aborted if it is still animating; reflection failures are printed and the fling is left
   * running.
   */
  public final void stopFling(AppBarLayout appBarLayout) {
    try {
      Field f = getFlingRunnableField();
      Field f2 = getScrollerField();
      if (f != null) {
          f.setAccessible(true);
      }
      if (f2 != null) {
          f2.setAccessible(true);
      }

      Runnable flingRunnable = f != null ? (Runnable) f.get(this) : null;
      OverScroller scroller = (OverScroller) f2.get(this);
      if (flingRunnable != null) {
          appBarLayout.removeCallbacks(flingRunnable);
          f.set(this, null);
      }
      if (scroller != null && !scroller.isFinished()) {
          scroller.abortAnimation();
      }
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  public final Field getFlingRunnableField() throws NoSuchFieldException {
    // The fields are looked up on the superclass of AppBarLayout.Behavior; the fallback looks one
    // class higher and uses the names without the m prefix.
    Class<?> headerBehaviorType = AppBarLayoutBehavior.class.getSuperclass();
    try {
      Class superType = headerBehaviorType != null ? headerBehaviorType.getSuperclass() : null;
      return superType != null ? superType.getDeclaredField("mFlingRunnable") : null;
    } catch (NoSuchFieldException e) {
      Class superType = headerBehaviorType.getSuperclass().getSuperclass();
      return superType != null ? superType.getDeclaredField("flingRunnable") : null;
    }
  }

  public final Field getScrollerField() throws NoSuchFieldException {
    Class<?> headerBehaviorType = AppBarLayoutBehavior.class.getSuperclass();
    try {
      Class superType = headerBehaviorType != null ? headerBehaviorType.getSuperclass() : null;
      return superType != null ? superType.getDeclaredField("mScroller") : null;
    } catch (NoSuchFieldException e) {
      Class superType = headerBehaviorType.getSuperclass().getSuperclass();
      return superType != null ? superType.getDeclaredField("scroller") : null;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
    // Example: a fling sends a type 1 pre-scroll, setting userScrolling; when the finger lands
    // ignoreScroll becomes true, the fling is stopped, and nested scrolls are ignored until the
    // nested scroll stops.
    ignoreScroll = userScrolling;
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      stopFling(child);
    }
    return super.onInterceptTouchEvent(parent, child, ev);
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
      View target, int nestedScrollAxes, int type) {
    stopFling(child);
    return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
  }

  @Override public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx,
      int dy, int[] consumed, int type) {
    // type 1: non-touch (fling) scroll
    if (type == 1) {
      // Not cleared here; the flag only takes effect once the next intercepted touch copies it
      // into ignoreScroll.
      userScrolling = true;
    }
    if (!ignoreScroll) {
      super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed,
      int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    if (!ignoreScroll) {
      super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }
  }

  @Override public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
      int type) {
    super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    // Both flags are reset when the nested scroll ends, so the next gesture scrolls normally.
    userScrolling = false;
    ignoreScroll = false;
  }
}
