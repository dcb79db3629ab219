/*
 * Copies each frame's animated value onto an ImageView's rotation in degrees. It reads the value
 * from the animator given at construction, not from the one passed in, so that animator must
 * produce Float values.
 */
package d.d.a.x.anim;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final RefreshHelper owner;
    public final ImageView view;
    public final ValueAnimator animator;

    public RotationUpdateListener(RefreshHelper owner, ImageView view, ValueAnimator animator)
    {
        this.owner = owner;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        view.setRotation((Float) animator.getAnimatedValue());
    }
}
