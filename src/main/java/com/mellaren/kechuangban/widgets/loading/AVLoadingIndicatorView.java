package com.mellaren.kechuangban.widgets.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.ui.widget.indicator.BaseIndicator;
import app.ui.widget.indicator.IndicatorHideRunnable;
import app.ui.widget.indicator.IndicatorShowRunnable;
import app.ui.widget.indicator.ThreeCircleIndicator;

/**
 * A loading spinner drawing a {@link BaseIndicator} (three pulsing circles unless another is set).
 * show() waits 500 ms before showing, so quick loads never flash it; hide() keeps a shown spinner
 * up for at least 500 ms.
 */
public class AVLoadingIndicatorView extends View {
    public static final int MIN_SHOW_TIME = 500;
    public static final int MIN_DELAY = 500;

    public long startTime = -1;
    public boolean postedHide;
    public boolean postedShow;
    public boolean dismissed;
    public Runnable delayedHide = new IndicatorHideRunnable(this);
    public Runnable delayedShow = new IndicatorShowRunnable(this);
    public BaseIndicator indicator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicator(new ThreeCircleIndicator());
    }

    public static void setPostedHide(AVLoadingIndicatorView view, boolean posted) { view.postedHide = posted; }
    public static void setPostedShow(AVLoadingIndicatorView view, boolean posted) { view.postedShow = posted; }
    public static void setStartTime(AVLoadingIndicatorView view, long time) { view.startTime = time; }
    public static boolean isDismissed(AVLoadingIndicatorView view) { return view.dismissed; }

    public void setIndicator(BaseIndicator indicator) {
        if (this.indicator != null) {
            this.indicator.setCallback(null);
            this.indicator.stop();
        }
        this.indicator = indicator;
        indicator.setCallback(this);
        indicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        postInvalidate();
    }

    public void setIndicatorColor(int color) {
        indicator.setIndicatorColor(color);
    }

    public void show() {
        startTime = -1;
        dismissed = false;
        removeCallbacks(delayedHide);
        postedHide = false;
        if (!postedShow) {
            postDelayed(delayedShow, MIN_DELAY);
            postedShow = true;
        }
    }

    public void hide() {
        dismissed = true;
        removeCallbacks(delayedShow);
        postedShow = false;
        long shown = System.currentTimeMillis() - startTime;
        if (startTime == -1 || shown >= MIN_SHOW_TIME) {
            setVisibility(GONE);
        } else if (!postedHide) {
            postDelayed(delayedHide, MIN_SHOW_TIME - shown);
            postedHide = true;
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.draw(canvas);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && getVisibility() == VISIBLE && isAttachedToWindow()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            indicator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        indicator.stop();
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
        super.onDetachedFromWindow();
    }
}
