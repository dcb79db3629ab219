/*
 * AppBarLayout behavior that installs its own OverScroller into the superclass's mScroller field
 * by reflection, and on each nested pre-scroll aborts that scroller while it is still animating. A
 * non-touch nested scroll that arrives while the top-and-bottom offset is 0 is also stopped at the
 * target before the superclass handles it.
 */
package com.mellaren.kechuangban.stock;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import android.support.v4.view.ViewCompat;

import java.lang.reflect.Field;

public class HandlerHuaWeiJitterBehavior extends AppBarLayout.Behavior {

    public OverScroller scroller;

    public HandlerHuaWeiJitterBehavior() {
        // Nothing is injected here, so scroller stays null and the abort in onNestedPreScroll is
        // skipped.
        super();
    }

    public HandlerHuaWeiJitterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectScroller(context);
    }

    public final void injectScroller(Context context) {
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            // The field is looked up two classes above this one, under mScroller only; any
            // reflection failure is swallowed and scroller keeps the new instance either way.
            Field field = getClass()
                    .getSuperclass()
                    .getSuperclass()
                    .getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onNestedPreScroll(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout child,
            View target,
            int dx,
            int dy,
            int[] consumed,
            int type) {
        // computeScrollOffset returns true while the scroller is still animating.
        if (scroller != null && scroller.computeScrollOffset()) {
            // 强制结束滚动
            scroller.abortAnimation();
        }
        // type 1 is a non-touch scroll; an offset of 0 means the app bar is fully expanded.
        if (type == 1 && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(
            CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
