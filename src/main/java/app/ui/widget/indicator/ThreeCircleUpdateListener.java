/*
 * Per-circle update listener: writes the animator's current value into the indicator's alphas
 * array at its index through the static getter, then requests a redraw so the new scale shows.
 */
package app.ui.widget.indicator;

import android.animation.ValueAnimator;

public class ThreeCircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ThreeCircleIndicator indicator;
    public final int index;

    public ThreeCircleUpdateListener(ThreeCircleIndicator indicator,
                                     int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ThreeCircleIndicator.getAlphas(indicator)[index] = (float)
                animation.getAnimatedValue();
        indicator.invalidateIndicator();
    }
}
