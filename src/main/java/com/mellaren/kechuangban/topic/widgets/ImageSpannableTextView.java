/*
 * A TextView that can put an icon in front of its text. The icon is drawn by a CenterImageSpan
 * over a placeholder character and followed by a space. The icon comes from the first styleable
 * attribute in XML or from setLeadingIcon. setSpannableText rebuilds the whole text on each call.
 * The constructor only loads the drawable, so the icon appears once setSpannableText or
 * setLeadingIcon runs.
 */
package com.mellaren.kechuangban.topic.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.mellaren.kechuangban.R;

import app.ui.widget.CenterImageSpan;

public class ImageSpannableTextView extends AppCompatTextView {
    public Drawable drawable;
    public int drawableRes;
    /**
     * The last raw text passed in, without the icon prefix.
     */
    public CharSequence text;

    public ImageSpannableTextView(Context context) {
        this(context, null);
    }

    public ImageSpannableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSpannableTextView);
        if (typedArray.hasValue(0)) {
            // icon_subject is used only when the attribute is present but does not resolve to a
            // resource id.
            drawableRes = typedArray.getResourceId(0, R.drawable.icon_subject);
            drawable = context.getDrawable(drawableRes);
            if (drawable != null) {
                // Gives the drawable its intrinsic size, since ImageSpan uses the drawable's
                // bounds to measure and draw it.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        // TypedArray must be recycled once its values have been read.
        typedArray.recycle();
    }

    /**
     * Replaces the icon and rebuilds the text at once. A null drawable falls back to plain text.
     */
    public void setLeadingIcon(int iconId, CharSequence text) {
        this.drawableRes = iconId;
        this.drawable = getContext().getDrawable(this.drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setSpannableText(text);
    }


    public void setSpannableText(CharSequence text) {
        this.text = text;
        SpannableStringBuilder stringBuilder;
        if (drawable != null) {
            // The first space carries the image span and a second space separates it from the
            // text. For "ABC" the result is icon, space, "ABC", five characters in all.
            stringBuilder = new SpannableStringBuilder(" ");
            CenterImageSpan imageSpan = new CenterImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            stringBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(" ");
        } else {
            // Without a drawable, the text is shown unchanged with no prefix.
            stringBuilder = new SpannableStringBuilder();
        }
        stringBuilder.append(text);
        setText(stringBuilder);
    }

}
