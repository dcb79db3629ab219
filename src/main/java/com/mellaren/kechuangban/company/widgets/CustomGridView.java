/*
 * GridView that reports the full height of all its rows to its parent instead of scrolling on its
 * own.
 */
package com.mellaren.kechuangban.company.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {
    // Measures with an unbounded AT_MOST height so every row is laid out.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST)); }
    public CustomGridView(Context context) { super(context); }
    public CustomGridView(Context context, AttributeSet attributeSet) { super(context, attributeSet); }
    public CustomGridView(Context context, AttributeSet attributeSet, int i) { super(context, attributeSet, i); }
}
