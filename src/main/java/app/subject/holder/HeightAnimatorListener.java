/*
 * Drives a view's layout height from a ValueAnimator: each frame's animated value goes into the
 * layout params, followed by a layout request so the new height shows.
 */
package app.subject.holder;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 高度
 *
 */

public class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SubjectDetailHeadHolder headHolder;
    public final View view;

    public HeightAnimatorListener(SubjectDetailHeadHolder holder, View view) {
        this.headHolder = holder;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator that produces ints; float values would fail here.
        view.getLayoutParams().height = (int) animation.getAnimatedValue();
        view.requestLayout();
    }
}
