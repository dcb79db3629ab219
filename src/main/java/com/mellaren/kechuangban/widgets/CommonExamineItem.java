/*
 * Displays one examine record in a layout it inflates, with text views for name, content and time.
 * Inflating with attachToRoot set to true adds the layout to this view, so the lookups search
 * within it. Only the content and the time have setters.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

public class CommonExamineItem extends RelativeLayout {

    public TextView nameView, contentView, timeView;

    public Context context;

    /**
     * Only the attribute constructors exist, so this view is created from XML or with explicit
     * attributes.
     */
    public CommonExamineItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonExamineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.common_examine_item_layout, this, true);
        nameView = (TextView) root.findViewById(R.id.name);
        contentView = (TextView) root.findViewById(R.id.content);
        timeView = (TextView) root.findViewById(R.id.time);
    }

    public void setExamineContent(String content) {
        contentView.setText(content);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }
}
