/*
 * Builds a single rotation animator that swings the view 10 degrees each way, then 6, then 3,
 * ending back at 0.
 */
package d.d.a.x.animation;

import android.animation.ObjectAnimator;

/**
 * Shake (rotate) effect.
 */
public class ShakeAnimation extends AnimationEffect
{
	@Override
	public void buildAnimators()
	{
		// 旋转相关的动画
		animatorSet.playTogether(ObjectAnimator.ofFloat(view, "rotation",
				new float[]
				{ 0.0f, 10.0f, -10.0f, 6.0f, -6.0f, 3.0f, -3.0f, 0.0f }));
	}
}
