/*
 * Adjusts a SubjectDetailHeadHolder's content text and arrow icon around an expand or collapse
 * animation, with the direction fixed when the listener is built. Expanding lifts the line cap at
 * the start, so the text can fill the view as it grows. Collapsing restores the two-line cap only
 * at the end, so the text is not cut short while the view is still shrinking.
 */
package app.subject.holder;

import android.animation.Animator;

import com.mellaren.kechuangban.R;

/**
 * 展开动画
 *
 */

public class ExpandAnimatorListener implements Animator.AnimatorListener {
    public final SubjectDetailHeadHolder headHolder;
    public final boolean expanded;

    public ExpandAnimatorListener(SubjectDetailHeadHolder holder, boolean expanded) {
        this.headHolder = holder;
        this.expanded = expanded;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Both callbacks do nothing when the holder has no content view; cancel and repeat never
        // change anything.
        if (expanded && SubjectDetailHeadHolder.getContentView(headHolder) != null) {
            SubjectDetailHeadHolder.getContentView(headHolder).setMaxLines(100);
            SubjectDetailHeadHolder.getImageView(headHolder).setImageResource(R.drawable.icon_arrow_top);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!expanded && SubjectDetailHeadHolder.getContentView(headHolder) != null) {
            SubjectDetailHeadHolder.getContentView(headHolder).setMaxLines(2);
            SubjectDetailHeadHolder.getImageView(headHolder).setImageResource(R.drawable.icon_arrow_down);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
