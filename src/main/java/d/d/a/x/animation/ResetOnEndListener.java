/*
 * Resets the effect's view when its animator set ends; AnimationEffect.start adds it only while
 * resetOnEnd is set and drops old copies on restart.
 */
package d.d.a.x.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ResetOnEndListener extends AnimatorListenerAdapter
{
    public final AnimationEffect animation;

    public ResetOnEndListener(AnimationEffect animation)
    {
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        this.animation.resetView();
    }
}
