/*
 * Animates a view's layout height between two pixel values over RefreshHelper.DURATION, writing
 * each frame's value into the view's LayoutParams, which must be non-null.
 */
package d.d.a.x.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class HeightAnimations {

    public static Animator createHeightAnimator(View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(RefreshHelper.DURATION);
        animator.addUpdateListener(new HeightUpdateListener(view));
        return animator;
    }

    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public final View view;

        public HeightUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = (int) animator.getAnimatedValue();

            // Assigning the params back requests a new layout; changing lp.height alone would not
            // resize the view on screen.
            view.setLayoutParams(lp);
        }
    }
}
