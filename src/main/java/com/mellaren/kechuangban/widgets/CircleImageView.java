package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round image view (avatars): the image cropped to a circle, as circleimageview draws it.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
