/*
 * An ImageView that derives one side from the other using a width-to-height ratio, 2.43 by default
 * and replaced by the first SmartImageView styleable attribute when that is nonzero. onMeasure
 * changes the specs only when exactly one dimension is EXACTLY; otherwise the parent's specs pass
 * through unchanged.
 */
package com.mellaren.kechuangban.social.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.mellaren.kechuangban.R;

public class SmartImageView extends AppCompatImageView {

  public float ratio = 2.43F;

  public SmartImageView(Context context) {
    this(context, null);
  }

  public SmartImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SmartImageView, defStyleAttr, 0);
    // Index 0 of the SmartImageView styleable; 0 or a missing attribute keeps the default ratio.
    float ratio = a.getFloat(0, 0);
    if (ratio != 0) this.ratio = ratio;
    a.recycle();
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
    int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

    int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

    // Padding is removed before and added back after, so the ratio applies to the content area.
    // Example: exact width 486, no padding, ratio 2.43 gives height 486 / 2.43 + 0.5 = 200.5,
    // truncated to 200. A zero ratio is skipped to avoid dividing by zero.
    if (modeWidth == MeasureSpec.EXACTLY && modeHeight != MeasureSpec.EXACTLY && ratio != 0) {
      heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (sizeWidth / ratio + 0.5f) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
    } else if (modeWidth != MeasureSpec.EXACTLY && modeHeight == MeasureSpec.EXACTLY && ratio != 0) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (sizeHeight * ratio + 0.5f) + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * 设置宽高比例
   *
   * @param ratio 宽高比例
   */
  public void setRatio(float ratio) {
    // No relayout is requested here, so the new ratio takes effect at the next measure pass.
    this.ratio = ratio;
  }
}
