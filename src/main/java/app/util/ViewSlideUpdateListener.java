/*
 * Moves one view to each animated y value and fades another view based on it.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * view滑动更新监听器
 *
 */
public final class ViewSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View slidingView;
    public final View fadingView;

    public ViewSlideUpdateListener(View slidingView, View fadingView) {
        this.slidingView = slidingView;
        this.fadingView = fadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float val = (Float) animation.getAnimatedValue();
        slidingView.setY(val);
        // Alpha divides the absolute y by the duration in ms; with y = -175 and 350 ms, alpha is 1
        // - 175/350 = 0.5.
        fadingView.setAlpha(1 - Math.abs(val) / animation.getDuration());
    }
}
