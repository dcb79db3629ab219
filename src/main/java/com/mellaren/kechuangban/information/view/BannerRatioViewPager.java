/*
 * A ViewPager that lets the neighbouring pages show at both sides and sets its own height from its
 * width. The constructor adds a 4 dp gap between pages and 15 dp side padding without clipping,
 * and swaps in a fixed-duration scroller by reflection. onMeasure then forces an exact height
 * equal to the width inside the padding divided by 2.29, or zero while the view is GONE.
 */
package com.mellaren.kechuangban.information.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import app.banner.FixedDurationScroller;
import app.util.DensityUtils;

import java.lang.reflect.Field;

public class BannerRatioViewPager extends ViewPager {
    /**
     * Read by onMeasure, so the height ratio is applied to the page width between the two paddings
     * rather than to the full width.
     */
    public int sidePadding;

    public BannerRatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageMargin(DensityUtils.dp2px(context, 4));
        sidePadding = DensityUtils.dp2px(context, 15);
        setPadding(sidePadding,0,sidePadding,0);
        // Without this, the padding would clip the adjacent pages instead of letting them peek in
        // at the edges.
        this.setClipToPadding(false);
        // 设置滚动时间
        try {
            // Replaces ViewPager's private field "mScroller" with a FixedDurationScroller. If the
            // reflection fails, the trace is printed and the pager keeps its own scroller.
            Field pagerField = ViewPager.class.getDeclaredField("mScroller");
            pagerField.setAccessible(true);
            Scroller scroller = new FixedDurationScroller(getContext());
            pagerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Example: with sidePadding 45 px and a measured width of 1080 px, the height is (1080 - 90) /
     * 2.29 ≈ 432.3, which the int cast truncates to 432 px; the incoming height spec is ignored.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //noinspection SuspiciousNameCombination
        super.onMeasure(widthMeasureSpec, getVisibility() == View.GONE ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec((int) ((MeasureSpec.getSize(widthMeasureSpec)-sidePadding*2) / 2.29f), MeasureSpec.EXACTLY));
    }
}
