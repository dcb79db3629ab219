/*
 * Wraps a single title TextView from an inflated layout. setupContent replaces its text.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

public class CommonReviewTitle extends RelativeLayout {

    public TextView titleView;

    public Context context;

    public CommonReviewTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonReviewTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        // The layout is attached to this view, and the title is looked up inside it.
        View root = LayoutInflater.from(context).inflate(R.layout.common_review_title_layout, this, true);
        titleView = (TextView) root.findViewById(R.id.title);
    }

    public void setupContent(String content) {
        titleView.setText(content);
    }
}
