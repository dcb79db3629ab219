/*
 * Forwards animator start and end events to a SlideAnimationCallback, and does nothing when the
 * callback is null.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 滑动动画监听器
 *
 */
public final class SlideAnimatorListener extends AnimatorListenerAdapter {

    public final SlideAnimationHelper.SlideAnimationCallback callback;

    public SlideAnimatorListener(SlideAnimationHelper.SlideAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An Animator also calls onAnimationEnd after cancel, so onSlideEnd runs for cancelled
        // slides too.
        super.onAnimationEnd(animation);
        if (callback != null) {
            callback.onSlideEnd();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (callback != null) {
            callback.onSlideStart();
        }
    }
}
