/*
 * Empty-state block that inflates an image and a text into itself and lets callers set the
 * picture, the message and the text style.
 */
package com.mellaren.kechuangban.company.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

public class CompanyBlankView extends LinearLayout {
    public TextView textView;
    public ImageView imageView;
    public final void initViews() {
        // Inflated with this view as the parent, so the image and text can be looked up right
        // after.
        LayoutInflater.from(getContext()).inflate(R.layout.view_company_blank, this);
        imageView = (ImageView) findViewById(R.id.image);
        textView = (TextView) findViewById(R.id.text);
    }
    /**
     * The resource is set as the background, so it is stretched to the view's bounds rather than
     * drawn at its own size.
     */
    public void setImage(int bgId) { imageView.setBackgroundResource(bgId); }
    public void setText(String text) { textView.setText(text); }
    /**
     * Expects a color resource id, which is resolved here, not a color value.
     */
    public void setTextColor(int colorId) { textView.setTextColor(getResources().getColor(colorId)); }
    public void setTextSize(float size) { textView.setTextSize(size); }
    public CompanyBlankView(Context context) { this(context, null); }
    public CompanyBlankView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); initViews(); }
    public CompanyBlankView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
}
