/*
 * Per-bar update listener: copies the animator's current value into the indicator's scale for its
 * bar index, then asks the indicator to redraw.
 */
package app.ui.widget.indicator;

import android.animation.ValueAnimator;

public class FiveRectUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FiveRectIndicator indicator;
    public final int index;

    public FiveRectUpdateListener(FiveRectIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        indicator.scales[index] = (float) animation.getAnimatedValue();
        indicator.invalidateIndicator();
    }
}
