/*
 * A LoadingButton restyled as a retry prompt, with a red background, white text and the label
 * "点击重试". Every constructor passes through the three-argument one, so the style is applied once,
 * after LoadingButton is set up.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.mellaren.kechuangban.R;

public class ErrorView extends LoadingButton {
    public ErrorView(Context context) {
        this(context,null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyErrorStyle();
    }

    public void applyErrorStyle(){
        setBackgroundResource(R.color.btn_default_red_bg);
        setButtonTextColor(getResources().getColor(R.color.white));
        setText("点击重试");
    }
}
