/*
 * Tag-style text with an icon, inflated from a layout, that holds an integer key id. It logs each
 * touch dispatch and otherwise leaves touch handling to RelativeLayout.
 */
package com.mellaren.kechuangban.company.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

public class TopicTextView extends RelativeLayout {
    public TextView textView;
    public ImageView iconView;
    public RelativeLayout container;
    public int keyId;

    public final void initViews() {
        container = findViewById(R.id.layout_container);
        textView = findViewById(R.id.text);
        iconView = findViewById(R.id.icon);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        // Each dispatched touch event is logged under the tag touchsort and then passed on as
        // usual.
        Log.i("touchsort", "dispatchTouchEvent: ");
        return super.dispatchTouchEvent(ev);
    }
    public String getKeyId() {
        // Returns the key as a decimal string; for example keyId 7 gives "7", and an unset key
        // gives "0".
        return "" + this.keyId;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action takes the default branch, so touch handling is the same as
        // RelativeLayout's.
        switch (event.getAction()) {
            default:
                return super.onTouchEvent(event);
        }
    }
    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }
    public void setText(String text) {
        textView.setText(text);
    }
    public void setTextBackgroud(Drawable background) {
        textView.setBackground(background);
    }
    public void setTextColor(int colorId) {
        // The argument is applied as a color value, not resolved as a resource id.
        textView.setTextColor(colorId);
    }
    public void setTextSize(float size) {
        textView.setTextSize(size);
    }
    public TopicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Delegates to the two-argument constructor, so defStyleAttr is not passed on to the
        // superclass.
        this(context, attrs);
    }
    public TopicTextView(Context context) {
        this(context, null);
    }
    public TopicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the inflated layout to this view before initViews runs lets the lookups find
        // its children.
        LayoutInflater.from(context).inflate(R.layout.view_topic_text, this, true);
        initViews();
    }

}
