/*
 * Compound view that inflates a layout holding a container, a text view and an image view, then
 * forwards text, text color, text background and image visibility to those children. Inflation and
 * child lookup happen in the two-argument constructor, which the other constructors reach, so the
 * child references are set before any setter can run. An integer key id is kept alongside and
 * handed back as a string. Touch dispatch is logged, and all touch handling otherwise falls
 * through to the RelativeLayout defaults.
 */
package com.mellaren.kechuangban.search.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

public class KeywordsTextView extends RelativeLayout {

    public RelativeLayout container;
    public int keyId;
    public ImageView imageView;
    public TextView textView;

    public KeywordsTextView(Context context) {
        this(context,null);
    }


    public KeywordsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching with this view as root merges the layout's children into it, which is why
        // findViews can search this view directly.
        LayoutInflater.from(context).inflate(R.layout.keywords_text_view, this, true);
        findViews();
    }

    /**
     * defStyleAttr is not passed on, so this constructor behaves exactly like the two-argument
     * one.
     */
    public KeywordsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public final void findViews() {

        container = (RelativeLayout) findViewById(R.id.container);
        textView = (TextView) findViewById(R.id.text_view);
        imageView = (ImageView) findViewById(R.id.image);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();

        Log.i("touchsort","dispatchTouchEvent: ");
        return super.dispatchTouchEvent(event);
    }

    public View getImageView() {
        return imageView;
    }

    /**
     * Concatenating with an empty string gives the decimal text of the int, so an id that was
     * never set comes back as "0".
     */
    public String getKeyId() {
        return keyId+"";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if(action == MotionEvent.ACTION_DOWN){


        }


        return super.onTouchEvent(event);
    }

    public void setImageVisibility(int visibility) {
        imageView.setVisibility(visibility);

    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setText(String text) {

        textView.setText(text);
    }

    public void setTextBackgroud(Drawable drawable) {

        textView.setBackground(drawable);
    }

    public void setTextColor(int textColor) {

        textView.setTextColor(textColor);
    }
}
