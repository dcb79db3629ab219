/*
 * Button that shows a centered label and, while loading, swaps it for a looping Lottie spinner in
 * the same spot. init reads the style type and text, picks white or blue colors and the matching
 * animation, and adds both children. startLoading and stopLoading toggle which child shows and
 * whether the button is clickable.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mellaren.kechuangban.R;

import app.util.DensityUtils;
import app.roundview.RoundDrawable;

public class LoadingButton extends RelativeLayout {
    public TextView textView;
    public LottieAnimationView loadingView;
    public int type; //0:白色字体 1：蓝色字体

    public LoadingButton(Context context) {
        super(context);
        init(null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        Context context = getContext();
        // Reads indices 0 and 1 of the LoadingButton styleable array as the type (default 0) and
        // the label text; with null attrs from the one-argument constructor, the defaults are
        // used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        type = typedArray.getInt(0, 0);
        String content = typedArray.getString(1);
        typedArray.recycle();

        //字
        textView = new TextView(context);
        textView.setText(content);
        textView.setTextSize(14);

        //菊花图
        loadingView = new LottieAnimationView(context);
        // -1 keeps the animation repeating until cancelAnimation runs in stopLoading.
        loadingView.setRepeatCount(-1);
        loadingView.setVisibility(GONE);

        if (type == 0) { //白色字体
            // A background given in XML is already applied by the superclass constructor, so the
            // default color is only used when none was set.
            if (getBackground() == null) {
                this.setBackgroundResource(R.color.loading_button_color);
            }
            textView.setTextColor(Color.WHITE);
            loadingView.setAnimation("loading_white.json");
        } else { //蓝色字体
            if (getBackground() == null) {
                // Any type other than 0 gets a 1dp outline stroke in the button color instead of a
                // filled background.
                RoundDrawable drawable = new RoundDrawable();
                drawable.applyStroke(DensityUtils.dpToPx(context, 1), getResources().getColorStateList(R.color.loading_button_color));
                setBackground(drawable);
            }
            textView.setTextColor(getResources().getColor(R.color.loading_button_color));
            loadingView.setAnimation("loading_blue.json");
        }

        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(textView, textParams);

        int size = DensityUtils.dpToPx(context, 20);
        LayoutParams loadingParams = new LayoutParams(size, size);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The spinner is added after the label and both are centered, so visibility alone decides
        // which one shows.
        addView(loadingView, loadingParams);
    }

    public void startLoading() {
        // Clicks are disabled while the spinner runs and restored by stopLoading.
        this.setClickable(false);
        textView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadingView.playAnimation();
    }

    public void stopLoading() {
        this.setClickable(true);
        textView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        loadingView.cancelAnimation();
    }

    public int getType() {
        return type;
    }

    public void setButtonTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
