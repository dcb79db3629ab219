/*
 * Empty spacer view whose height always equals the status bar height from DensityUtils, while its
 * width follows the parent's spec.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

public class StatusBarTopView extends View {
    public StatusBarTopView(Context context) {
        super(context);
    }

    public StatusBarTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replacing the height spec with an EXACTLY spec of the status bar height means any height
        // set in the layout is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DensityUtils.getStatusBarHeight(getContext()), MeasureSpec.EXACTLY));
    }
}
