/*
 * ScrollView whose height is capped at 250dp whatever height its parent offers.
 */
package com.mellaren.kechuangban.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.util.DensityUtils;

public class PushScrollView extends ScrollView {
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by AT_MOST 250dp, so the view grows with its
        // content up to that size; if the conversion throws, the parent's original spec is used.
        try {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(getContext(), 250.0f), MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public PushScrollView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    public PushScrollView(Context context, AttributeSet attrs) { super(context, attrs); }
}
