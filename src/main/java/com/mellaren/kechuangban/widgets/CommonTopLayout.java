/*
 * Builds the common top bar, which has a back button area and a title. initView inflates the
 * layout and puts a TopLayoutNoopClick listener on the whole bar. setbackEven must be called with
 * the host activity before the back area has a click handler; it attaches a TopLayoutFinishClick.
 * applyTitleStyle makes the title bold through ViewUtils.
 */
package com.mellaren.kechuangban.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.ui.widget.TopLayoutFinishClick;
import app.ui.widget.TopLayoutNoopClick;
import app.util.ViewUtils;

public class CommonTopLayout extends RelativeLayout {
    public LinearLayout backLayout;
    public TextView titleView;

    public CommonTopLayout(Context context) {
        // Every constructor passes through the three-argument one, so initView runs exactly once.
        this(context, null);
    }

    public CommonTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        Context context = getContext();
        setOnClickListener(new TopLayoutNoopClick(this));
        LayoutInflater.from(context).inflate(R.layout.common_top_layout, this, true);
        backLayout = (LinearLayout) findViewById(R.id.back_btn);
        titleView = (TextView) findViewById(R.id.back_title);
    }

    public void applyTitleStyle() {
        ViewUtils.setBold(titleView);
    }

    public LinearLayout getBackLayout() {
        return backLayout;
    }

    public void setTitleContent(String title) {
        titleView.setText(title);
    }

    public void setbackEven(Activity activity) {
        backLayout.setOnClickListener(new TopLayoutFinishClick(this, activity));
    }
}
