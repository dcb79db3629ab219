/*
 * A RelativeLayout that sets its own height from its width and a ratio read from a styleable
 * attribute. When heightRatio is positive, the height is forced to exactly width / heightRatio; a
 * GONE view is forced to zero height; otherwise the parent's height spec passes through unchanged.
 */
package com.mellaren.kechuangban.information.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mellaren.kechuangban.R;

/**
 * 通过宽高比来动态设置高度
 *
 */
public class HeightRatioRelativeLayout extends RelativeLayout {

    public HeightRatioRelativeLayout(Context context) {
        this(context, null);
    }

    public HeightRatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeightRatioRelativeLayout);
        // Reads index 0 of the styleable array; when the attribute is absent the default 0 turns
        // ratio sizing off.
        heightRatio = typedArray.getFloat(0, 0);
        typedArray.recycle();
    }

    public float heightRatio;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() == GONE) {
            //不可见时高度为0
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        } else if (heightRatio > 0) {
            //按宽高比计算高度
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 px with heightRatio 2.5 gives an exact height of 432 px;
            // fractions are truncated by the cast.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / heightRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
