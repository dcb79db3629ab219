/*
 * Base for view effects: subclasses fill animatorSet in buildAnimators. start resets the view,
 * rebuilds the set, applies repeatCount and, if resetOnEnd is set, resets the view again when the
 * set ends. setView must be called before start, because resetView and the set's target both use
 * the view.
 */
package d.d.a.x.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

public abstract class AnimationEffect
{
	public AnimatorSet animatorSet;
	public View view;
	public int repeatCount;
	public boolean resetOnEnd;

	public AnimationEffect()
	{
		super();

		animatorSet = new AnimatorSet();
	}

	public AnimationEffect setView(View value)
	{
		view = value;
		animatorSet.setTarget(view);
		return this;
	}

    /**
     * 复位View 的属性
     */
	public void resetView()
	{
		view.setAlpha(1.0f);
		view.setScaleX(1.0f);
		view.setScaleY(1.0f);
		view.setTranslationX(0.0f);
		view.setTranslationY(0.0f);
		view.setRotation(0.0f);
		view.setRotationX(0.0f);
		view.setRotationY(0.0f);
		// 设置中心点为view本身的中心
		view.setPivotX(view.getMeasuredWidth() / 2.0f);
		view.setPivotY(view.getMeasuredHeight() / 2.0f);
	}

	public void start()
	{
		// Start each run from a fresh set that keeps the caller's listeners.
		animatorSet.cancel();
		AnimatorSet previous = animatorSet;
		animatorSet = new AnimatorSet();
		animatorSet.setTarget(view);
		// ResetOnEndListener is skipped because it is added again below only while resetOnEnd is
		// true.
		if (previous.getListeners() != null)
			for (Animator.AnimatorListener listener : previous.getListeners())
				if (!(listener instanceof ResetOnEndListener))
					animatorSet.addListener(listener);

		resetView();
		buildAnimators();

		// A positive repeatCount counts total runs, so 3 becomes 2 repeats per child, while
		// negative values such as ValueAnimator.INFINITE pass through unchanged. Every child must
		// be a ValueAnimator.
		if (repeatCount != 0)
		{
			// 遍历子Animation
			for (Animator animator : animatorSet.getChildAnimations())
			{
				int times = repeatCount;
				if (times > 0)
					times--;
				// 设置Animator点重复次数
				((ValueAnimator) animator).setRepeatCount(times);
			}
		}

		if (resetOnEnd)
			animatorSet.addListener(new ResetOnEndListener(this));

		animatorSet.start();
	}

	public abstract void buildAnimators();
}
