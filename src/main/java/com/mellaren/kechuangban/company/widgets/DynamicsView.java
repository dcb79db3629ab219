/*
 * Title-and-content block that inflates its layout into itself and offers setters for both texts,
 * their colors and their sizes.
 */
package com.mellaren.kechuangban.company.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

public class DynamicsView extends LinearLayout {
    public TextView titleView;
    public TextView contentView;
    /**
     * Called from the three-argument constructor, which the other two reach, so both text views
     * are found before any setter runs.
     */
    public final void initViews() { LayoutInflater.from(getContext()).inflate(R.layout.view_dynamics, this); titleView = (TextView) findViewById(R.id.title); contentView = (TextView) findViewById(R.id.content); }
    public void setContent(String content) { contentView.setText(content); }
    /**
     * Color setters take color resource ids and resolve them; size setters take sp values, as
     * TextView.setTextSize(float) does.
     */
    public void setContentColor(int strId) { contentView.setTextColor(getResources().getColor(strId)); }
    public void setContentSize(float size) { contentView.setTextSize(size); }
    public void setTitle(String title) { titleView.setText(title); }
    public void setTitleColor(int strId) { titleView.setTextColor(getResources().getColor(strId)); }
    public void setTitleSize(float size) { titleView.setTextSize(size); }
    public DynamicsView(Context context) { this(context, null); }
    public DynamicsView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); initViews(); }
    public DynamicsView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
}
