/*
 * Slides a view vertically over 350 ms between y 0 and one screen height above it.
 * ViewSlideUpdateListener fades a background view along the way, and an optional callback hears
 * start and end.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 滑动动画工具
 *
 */
public class SlideAnimationHelper {

    /**
     * 执行滑动
     *
     * @param swipeToTop
     * @param backgroundView
     * @param slidingView
     * @param callback
     */
    public static void animateSlide(boolean swipeToTop, View backgroundView, View slidingView, SlideAnimationCallback callback) {
        int screenHeight = DensityUtils.getScreenHeight(slidingView);
        // When swipeToTop is true, y runs from -screenHeight to 0; when false, it runs from 0 to
        // -screenHeight.
        ValueAnimator slideUpAnim = ValueAnimator.ofFloat(swipeToTop ? -screenHeight : 0, swipeToTop ? 0 : -screenHeight);
        slideUpAnim.setDuration(350);
        slideUpAnim.setRepeatCount(0);
        slideUpAnim.addUpdateListener(new ViewSlideUpdateListener(slidingView, backgroundView));
        slideUpAnim.addListener(new SlideAnimatorListener(callback));
        slideUpAnim.start();
    }

    /**
     * 滑动动画开始和结束时的回调
     */
    public interface SlideAnimationCallback {
        void onSlideEnd();

        void onSlideStart();
    }
}
