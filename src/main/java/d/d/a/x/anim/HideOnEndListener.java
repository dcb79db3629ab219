/*
 * Hides a view when its animation ends or is cancelled, setting it GONE with alpha 0 in both
 * cases, so a cancelled fade leaves the same state as a finished one.
 */
package d.d.a.x.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnEndListener extends AnimatorListenerAdapter
{
    public final RefreshHelper owner;
    public final View view;

    public HideOnEndListener(RefreshHelper owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        view.setVisibility(View.GONE);
        view.setAlpha(0.0F);
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        view.setVisibility(View.GONE);
        view.setAlpha(0.0F);
    }
}
