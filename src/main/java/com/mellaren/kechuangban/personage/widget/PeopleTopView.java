/*
 * A horizontal header row made of a tag view and a title text, inflated into itself by initView
 * from every constructor. Setters change the tag's visibility, size, top margin and background
 * color, and the title's text, color, size and line limit. bindClickUrl makes the whole row
 * clickable by installing a TopViewLinkListener built from this view and the given url.
 */
package com.mellaren.kechuangban.personage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import people.view.TopViewLinkListener;

/**
 * 通用头部View
 *
 */
public class PeopleTopView extends LinearLayout {
    public TextView titleView;
    public View tagView;

    public PeopleTopView(Context context) {
        this(context, null);
    }

    public PeopleTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeopleTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.people_top_view_layout, this);
        // The orientation is set in code after inflating, so the tag and the title sit side by
        // side whatever the inflated layout says.
        this.setOrientation(HORIZONTAL);
        tagView = findViewById(R.id.left_view);
        titleView = (TextView) findViewById(R.id.people_top_title);
    }

    public void setViewVisible(int visible) {
        setVisibility(visible);
    }

    public void setTagVisible(int visible) {
        tagView.setVisibility(visible);
    }

    public void setTagLayout(int width, int height, int top) {
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the cast holds only while
        // the tag's parent is a LinearLayout. The values are pixels, and setLayoutParams must be
        // called again so the change triggers a new layout pass.
        LayoutParams layoutParams = (LayoutParams) tagView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.topMargin = top;
        tagView.setLayoutParams(layoutParams);
    }

    public void setTagViewTop(int top) {
        // Only the top margin changes; the tag keeps its current width and height.
        LayoutParams layoutParams = (LayoutParams) tagView.getLayoutParams();
        layoutParams.topMargin = top;
        tagView.setLayoutParams(layoutParams);
    }

    public void setTagColor(int color) {
        // color is a color resource id resolved through the resources, not a raw ARGB value.
        tagView.setBackgroundColor(getResources().getColor(color));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(getResources().getColor(color));
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTitleMaxLines(int maxLine) {
        titleView.setMaxLines(maxLine);
    }

    public void setMaxLine(int maxLine) {
        titleView.setMaxLines(maxLine);
    }

    public void bindClickUrl(String url) {
        // This replaces any click listener set on the row before.
        setOnClickListener(new TopViewLinkListener(this, url));
    }
}
