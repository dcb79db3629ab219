/*
 * A compound view that inflates view_all_talk into itself and offers setters for its icon and
 * title. Both shorter constructors chain to the three-argument one, so initViews runs exactly once
 * whichever constructor is used.
 */
package com.mellaren.kechuangban.topic.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

public class AllTalkView extends LinearLayout {
    public ImageView iconView;
    public TextView titleView;


    public AllTalkView(Context context) {
        this(context, null);
    }

    public AllTalkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllTalkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is why findViewById works right after.
        LayoutInflater.from(getContext()).inflate(com.mellaren.kechuangban.R.layout.view_all_talk, this);
        iconView = (ImageView) findViewById(com.mellaren.kechuangban.R.id.icon);
        titleView = (TextView) findViewById(R.id.title);
    }

    public void setImageRes(int res) {
        // Set as the background rather than the image source, so the drawable is scaled to the
        // view's bounds.
        iconView.setBackgroundResource(res);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
    public void setTitleColor(int colorResId){
        // Takes a color resource id, not a color value. An id that is not a color resource makes
        // getColor throw.
        titleView.setTextColor(getResources().getColor(colorResId));
    }

    public void setTitleSize(float size){
        // TextView.setTextSize(float) reads the size in sp units.
        titleView.setTextSize(size);
    }
}
