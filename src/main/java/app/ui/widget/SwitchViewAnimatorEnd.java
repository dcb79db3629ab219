/*
 * Settles a SwitchView when its animator ends by moving the view's animate state on. States 1, 3,
 * 4 and 5 each end with a new state and a redraw. States 4 and 5 also broadcast an event, and only
 * state 5 flips the checked flag first. Start, cancel and repeat callbacks do nothing.
 */
package app.ui.widget;

import android.animation.Animator;

import com.mellaren.kechuangban.widgets.SwitchView;

public class SwitchViewAnimatorEnd implements Animator.AnimatorListener {
    public final SwitchView view;

    public SwitchViewAnimatorEnd(SwitchView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (SwitchView.getAnimateState(view)) {
            case 1:
                // State 1 hands over to state 2 rather than 0, with the line colour cleared and
                // the radius at its maximum.
                SwitchView.setAnimateState(view, 2);
                SwitchView.getViewState(view).checkedLineColor = 0;
                SwitchView.getViewState(view).radius = SwitchView.getMaxRadius(view);
                view.postInvalidate();
                break;
            case 3:
                SwitchView.setAnimateState(view, 0);
                view.postInvalidate();
                break;
            case 5:
                SwitchView.setChecked(view, !SwitchView.isChecked(view));
                SwitchView.setAnimateState(view, 0);
                view.postInvalidate();
                SwitchView.broadcastEvent(view);
                break;
            case 4:
                SwitchView.setAnimateState(view, 0);
                view.postInvalidate();
                SwitchView.broadcastEvent(view);
            default:
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
