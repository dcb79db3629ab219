/*
 * Placeholder layout that shows a fixed network-error message in blue and sends click handling to
 * that text.
 */
package com.mellaren.kechuangban.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseEmptyView extends RelativeLayout {
    public TextView messageView;
    public void initViews(Context context) { messageView = new TextView(context); messageView.setText("网络出错"); messageView.setTextColor(Color.BLUE); addView(messageView); }
    @Override
    public void setOnClickListener(OnClickListener listener) { messageView.setOnClickListener(listener); }
    public BaseEmptyView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public BaseEmptyView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); initViews(context); }
}
