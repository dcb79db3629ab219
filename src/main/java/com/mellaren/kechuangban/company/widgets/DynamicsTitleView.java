/*
 * Tab title for the pager indicator, switching between a gray normal look and a highlighted
 * selected look. While a page is being swiped, onEnter and onLeave change only the text color.
 * When a tab is finally selected or deselected, the typeface also switches between bold and
 * default.
 */
package com.mellaren.kechuangban.company.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DynamicsTitleView extends FrameLayout implements IPagerTitleView {
    public TextView titleView;
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        applySelectedColor();
    }
    @Override
    public void onDeselected(int index, int totalCount) {
        applyNormalStyle();
    }
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        applyNormalColor();
    }
    @Override
    public void onSelected(int index, int totalCount) {
        applySelectedStyle();
    }
    /**
     * The colors here must match applyNormalColor and applySelectedColor, because the indicator
     * mixes the color-only calls with the full-style calls.
     */
    public final void applyNormalStyle() {
        titleView.setTypeface(Typeface.DEFAULT);
        titleView.setTextColor(getResources().getColor(R.color.title_gray));
    }

    public final void applySelectedStyle() {
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(getResources().getColor(R.color.info_item_title));
    }

    public void setTitleText(String title) { titleView.setText(title); }
    public final void applySelectedColor() { titleView.setTextColor(getResources().getColor(R.color.info_item_title)); }
    public final void applyNormalColor() { titleView.setTextColor(getResources().getColor(R.color.title_gray)); }
    /**
     * Inflates into this frame and looks up the text view at once, so the setters work right after
     * construction.
     */
    public DynamicsTitleView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); LayoutInflater.from(context).inflate(R.layout.view_dynamics_title, this); titleView = (TextView) findViewById(R.id.titleView); }
    public DynamicsTitleView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public DynamicsTitleView(Context context) { this(context, null); }
}
