/*
 * Arranges children left to right and wraps them into rows when the next child, margins included,
 * would pass the width inside the padding. onMeasure measures every visible child and sums the row
 * heights into the view's own size. onLayout then rebuilds the rows and rowHeights lists with the
 * same wrap rule and places each child row by row. The two passes must keep matching wrap rules,
 * or the laid-out rows won't fit the measured height. singleLine changes only the measured height,
 * which then covers the first row alone.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt from scratch on each onLayout; entry i of rows holds the children of row i, and
     * entry i of rowHeights holds that row's tallest child height plus its vertical margins.
     */
    public List<List<View>> rows = new ArrayList<>();
    public List<Integer> rowHeights = new ArrayList<>();
    /**
     * Read only by onMeasure; set it through setSingleLine so that a new layout pass is requested.
     */
    public boolean singleLine = false; //只显示一行，超出部分不显示

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns MarginLayoutParams for children inflated from XML, which is the type the casts
        // in onMeasure and onLayout expect, so XML margins are honoured.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared first because the lists are rebuilt on every layout pass; otherwise rows from
        // earlier passes would be placed again.
        rows.clear();
        rowHeights.clear();
        int width = getWidth();
        int lineWidth = 0; //行已经摆放的宽度
        int lineHeight = 0; //当前行的高度
        List<View> lineViews = new ArrayList<>();
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Wrap test, e.g. width 300 with 10px padding on each side leaves 280: two children
            // 100 wide including margins fit (200), and a third gives 300 > 280, so the current
            // row is closed and the third starts a new one.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width
                    - getPaddingLeft() - getPaddingRight()) {
                //换行, 记录上一行的高度
                rowHeights.add(lineHeight);
                //记录上一行的View
                rows.add(lineViews);
                //重置
                lineWidth = 0;
                // The new row's height starts from the child that caused the wrap, and the max
                // below keeps growing it for taller children.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            //放入当前行
            lineViews.add(child);
        }
        //最后一行
        rowHeights.add(lineHeight);
        // The loop never closes the last row, so it is added here; with no visible children this
        // adds one empty row of height zero.
        rows.add(lineViews);

        //布局  rows和rowHeight对应
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNums = rows.size();
        // Second pass: left restarts at the left padding for each row and top advances by that
        // row's height, so children are top-aligned in their row, offset by their own top margin.
        for (int i = 0; i < lineNums; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                final View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                // Advances past the child's width and both horizontal margins, the same amount the
                // wrap test added to the row width.
                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Runs the ViewGroup default before the children are measured; the setMeasuredDimension
        // call at the end replaces the size it sets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        boolean wrapped = false;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Each visible child is measured here against the parent's specs, and onLayout later
            // reads these measured sizes without measuring again.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //子元素总宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            //子元素总高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                //换行
                //选择一个最宽的值
                width = Math.max(width, lineWidth);
                //累加上一行的高度
                if (!singleLine || !wrapped) {
                    // With singleLine set, only the row closed at the first wrap is added; wrapped
                    // then blocks every later row's height.
                    height += lineHeight;
                }
                wrapped = true;
                //重置
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                //不换行
                //记录当前行的宽度
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

        }
        //最后一行
        width = Math.max(lineWidth, width);
        // Same rule for the final row: when singleLine is set and a wrap happened, its height is
        // not counted.
        if (!singleLine || !wrapped) {
            height += lineHeight;
        }
        // EXACTLY keeps the given size; AT_MOST and UNSPECIFIED use the widest row or the summed
        // heights plus padding, without clamping to the spec size.
        int actualWidth = (widthMode == MeasureSpec.EXACTLY) ? widthSize : width
                + getPaddingLeft() + getPaddingRight();
        int actualHeight = (heightMode == MeasureSpec.EXACTLY) ? heightSize : height
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(actualWidth, actualHeight);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        // requestLayout reruns onMeasure so the new height rule takes effect.
        requestLayout();
        invalidate();
    }
}
