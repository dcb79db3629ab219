/*
 * Title bar whose text view takes its background color, text color, text size and height from XML
 * attributes, with an alpha pulse that callers start and stop. The constructor reads the
 * attributes into fields first, and then initViews uses those fields to build the text view and
 * the animator. The pulse runs only after restartAnimation is called.
 */
package com.mellaren.kechuangban.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.util.DensityUtils;

public class AlphaAnimatorView extends LinearLayout {
    public int backgroundColor;
    public ObjectAnimator alphaAnimator;
    public int height;
    public int titleColor;
    public float titleSize;
    public TextView titleView;

    /**
     * -1 is MATCH_PARENT and 17 is Gravity.CENTER; the animator fades the whole view from 0 to 1
     * and back to 0 over 3000 ms at a constant rate.
     */
    public final void initViews(Context context) { LayoutParams layoutParams = new LayoutParams(-1, height); layoutParams.gravity = 17; titleView = new TextView(context); titleView.setLayoutParams(layoutParams); titleView.setGravity(17); titleView.setBackgroundColor(backgroundColor); titleView.setTextColor(titleColor); titleView.setTextSize(titleSize); addView(titleView); alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0f, 1.0f, 0.0f}); alphaAnimator.setInterpolator(new LinearInterpolator()); alphaAnimator.setDuration(3000); }
    /**
     * Cancelling first makes the pulse begin again from alpha 0 even if it is partway through.
     */
    public void restartAnimation() { if (alphaAnimator != null) { alphaAnimator.cancel(); alphaAnimator.start(); } }
    public void setTextViewBackground(int strId) { titleView.setBackgroundColor(getResources().getColor(strId)); }
    public void setTitle(String title) { titleView.setText(title); }
    public void setTitleColor(int strId) { titleView.setTextColor(getResources().getColor(strId)); }
    public void setTitleSize(float size) { titleView.setTextSize(size); }
    public void stopAnimation() { if (alphaAnimator != null) alphaAnimator.cancel(); }
    public AlphaAnimatorView(Context context) { this(context, null); }
    /**
     * Attribute indexes follow the styleable order. A missing color defaults to -1, which is
     * opaque white, the size defaults to 10, and the height defaults to 32dp converted to pixels.
     */
    public AlphaAnimatorView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlphaAnimatorView, defStyle, 0); backgroundColor = typedArray.getColor(0, -1); titleColor = typedArray.getColor(2, -1); titleSize = (float) typedArray.getInt(3, 10); height = typedArray.getLayoutDimension(1, DensityUtils.dp2px(context, 32.0f)); typedArray.recycle(); initViews(context); }
    public AlphaAnimatorView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
}
