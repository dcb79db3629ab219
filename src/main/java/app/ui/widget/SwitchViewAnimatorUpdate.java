/*
 * Interpolates a SwitchView's drawn state on each animator frame, then requests a redraw. The
 * animated value is treated as a fraction that blends the view's before and after states. Which
 * fields move depends on the current animate state, and any state other than 1, 3, 4 or 5 only
 * redraws.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

import com.mellaren.kechuangban.widgets.SwitchView;

public class SwitchViewAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchView view;

    public SwitchViewAnimatorUpdate(SwitchView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast fails.
        float value = (float)animation.getAnimatedValue();
        switch (SwitchView.getAnimateState(this.view)) {
            case 1:
            case 3:
            case 4:
                SwitchView.getViewState(view).checkedLineColor = (int)SwitchView.getArgbEvaluator(view).evaluate(value, SwitchView.getBeforeState(view).checkedLineColor, SwitchView.getAfterState(view).checkedLineColor);
                SwitchView.getViewState(view).radius = SwitchView.getBeforeState(view).radius + (SwitchView.getAfterState(view).radius - SwitchView.getBeforeState(view).radius) * value;
                // In state 1 the button stays where it is; only the colours and the radius change.
                if (SwitchView.getAnimateState(view) != 1) {
                    SwitchView.getViewState(view).buttonX = SwitchView.getBeforeState(view).buttonX + (SwitchView.getAfterState(view).buttonX - SwitchView.getBeforeState(view).buttonX) * value;
                }
                SwitchView.getViewState(view).checkStateColor = (int)SwitchView.getArgbEvaluator(view).evaluate(value, SwitchView.getBeforeState(view).checkStateColor, SwitchView.getAfterState(view).checkStateColor);
                break;
            case 5:
                SwitchView.getViewState(view).buttonX = SwitchView.getBeforeState(view).buttonX + (SwitchView.getAfterState(view).buttonX - SwitchView.getBeforeState(view).buttonX) * value;
                // State 5 derives the other fields from the button's position rather than from the
                // animated value. With min X 10, max X 50 and button X 30 the ratio is 0.5, giving
                // half the maximum radius and colours midway.
                float showRatio = (SwitchView.getViewState(view).buttonX - SwitchView.getButtonMinX(view)) / (SwitchView.getButtonMaxX(view) - SwitchView.getButtonMinX(view));
                SwitchView.getViewState(view).checkStateColor = (int)SwitchView.getArgbEvaluator(view).evaluate(showRatio, SwitchView.getUncheckColor(view), SwitchView.getCheckedColor(view));
                SwitchView.getViewState(view).radius = SwitchView.getMaxRadius(view) * showRatio;
                SwitchView.getViewState(view).checkedLineColor = (int)SwitchView.getArgbEvaluator(view).evaluate(showRatio, 0, SwitchView.getCheckLineColor(view));
                break;
            default:
                break;
        }
        this.view.postInvalidate();
    }
}
