/*
 * A CoordinatorLayout behavior that makes its child depend on any RecyclerView sibling. Each time
 * that sibling changes, it computes an offset from how far the sibling's top sits below the
 * child's height. The offset is never applied to the child.
 */
package com.mellaren.kechuangban.topic.widgets;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.util.DensityUtils;

public class SampleTitleBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Fixed on the first change with a nonzero result and reused afterwards.
     */
    public float scrollRange;

    public SampleTitleBehavior() {
    }

    public SampleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float depY = dependency.getY();
        int childHeight = child.getHeight();
        DensityUtils.dpToPx(ClsReviewApplication.getInstance(), 300.0F);
        // With depY 400 and child height 100, scrollRange becomes 300.
        if (scrollRange == 0) {
            scrollRange = depY - childHeight;
        }
        float y = dependency.getY() - child.getHeight();
        // Negative distances are clamped to 0, so the offset never goes below zero.
        if (y < 0) {
            y = 0;
        }
        // Continuing the example, a later depY of 250 gives y 150 and an offset of 150 / 300 * 100
        // = 50.
        float offsetValue = y / scrollRange * child.getHeight();
        if (offsetValue < 200.0F) {
            // the computed direction is not applied to the child
            int direction = offsetValue < 135 ? -1 : offsetValue == 135 ? 0 : 1;
        }
        // Returning true tells CoordinatorLayout the child's size or position changed, on every
        // call.
        return true;
    }
}
