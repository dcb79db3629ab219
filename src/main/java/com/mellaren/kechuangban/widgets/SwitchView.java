package com.mellaren.kechuangban.widgets;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.widget.SwitchViewAnimatorEnd;
import app.ui.widget.SwitchViewAnimatorUpdate;
import app.ui.widget.SwitchViewStartRunnable;
import app.util.DensityUtils;

/**
 * An on/off switch: a tap flips it with an animation, a press held past 100 ms lets the button be
 * dragged. Animate states (read by the animator listeners): 0 none, 1 pending drag, 2 dragging,
 * 3 pending reset, 4 pending settle, 5 switch.
 */
public class SwitchView extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView view, boolean isChecked);
    }

    /**
     * What is drawn: button position, track colour, colour of the "on" line and the radius of the
     * checked fill (0 unchecked, maxRadius checked).
     */
    public static class ViewState {
        public float buttonX;
        public int checkStateColor;
        public int checkedLineColor;
        public float radius;

        public void copy(ViewState source) {
            buttonX = source.buttonX;
            checkStateColor = source.checkStateColor;
            checkedLineColor = source.checkedLineColor;
            radius = source.radius;
        }
    }

    public ViewState viewState = new ViewState();
    public ViewState beforeState = new ViewState();
    public ViewState afterState = new ViewState();
    public int animateState;
    public boolean checked;
    public int uncheckColor = 0xFFDDDDDD;
    public int checkedColor = 0xFF51D367;
    public int checkLineColor = Color.WHITE;
    public float maxRadius;
    public float buttonRadius;
    public float buttonMinX;
    public float buttonMaxX;
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public ValueAnimator valueAnimator;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();
    public Runnable startDragRunnable = new SwitchViewStartRunnable(this);
    public long touchDownTime;
    public OnCheckedChangeListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new SwitchViewAnimatorUpdate(this));
        valueAnimator.addListener(new SwitchViewAnimatorEnd(this));
        setClickable(true);
    }

    public static int getAnimateState(SwitchView view) { return view.animateState; }
    public static void setAnimateState(SwitchView view, int state) { view.animateState = state; }
    public static ViewState getViewState(SwitchView view) { return view.viewState; }
    public static ViewState getBeforeState(SwitchView view) { return view.beforeState; }
    public static ViewState getAfterState(SwitchView view) { return view.afterState; }
    public static float getMaxRadius(SwitchView view) { return view.maxRadius; }
    public static boolean isChecked(SwitchView view) { return view.checked; }
    public static void setChecked(SwitchView view, boolean checked) { view.checked = checked; }
    public static ArgbEvaluator getArgbEvaluator(SwitchView view) { return view.argbEvaluator; }
    public static float getButtonMinX(SwitchView view) { return view.buttonMinX; }
    public static float getButtonMaxX(SwitchView view) { return view.buttonMaxX; }
    public static int getUncheckColor(SwitchView view) { return view.uncheckColor; }
    public static int getCheckedColor(SwitchView view) { return view.checkedColor; }
    public static int getCheckLineColor(SwitchView view) { return view.checkLineColor; }
    public static boolean isAnimating(SwitchView view) { return view.valueAnimator.isRunning(); }

    public static void broadcastEvent(SwitchView view) {
        if (view.listener != null) {
            view.listener.onCheckedChanged(view, view.checked);
        }
    }

    /**
     * The press has lasted: the switch turns into its dragging look, then follows the finger.
     */
    public static void startPendingDrag(SwitchView view) {
        view.animateState = 1;
        view.beforeState.copy(view.viewState);
        view.afterState.copy(view.viewState);
        view.afterState.checkStateColor = view.checked ? view.checkedColor : view.uncheckColor;
        view.afterState.checkedLineColor = 0;
        view.afterState.radius = view.maxRadius;
        view.valueAnimator.start();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void applyState(ViewState state, boolean on) {
        state.buttonX = on ? buttonMaxX : buttonMinX;
        state.checkStateColor = on ? checkedColor : uncheckColor;
        state.checkedLineColor = on ? checkLineColor : 0;
        state.radius = on ? maxRadius : 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(DensityUtils.dpToPx(getContext(), 52), widthMeasureSpec);
        int height = resolveSize(DensityUtils.dpToPx(getContext(), 32), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxRadius = h / 2f;
        buttonRadius = maxRadius - 2;
        buttonMinX = maxRadius;
        buttonMaxX = w - maxRadius;
        applyState(viewState, checked);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(uncheckColor);
        canvas.drawRoundRect(rect, maxRadius, maxRadius, paint);
        // The checked fill grows from the button's centre line as radius goes to maxRadius.
        if (viewState.radius > 0) {
            paint.setColor(viewState.checkStateColor);
            float half = viewState.radius;
            rect.set(0, maxRadius - half, getWidth(), maxRadius + half);
            canvas.drawRoundRect(rect, half, half, paint);
        }
        if (viewState.checkedLineColor != 0) {
            paint.setColor(viewState.checkedLineColor);
            canvas.drawRect(maxRadius - 1, maxRadius - maxRadius / 3, maxRadius + 1, maxRadius + maxRadius / 3, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(viewState.buttonX, maxRadius, buttonRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                removeCallbacks(startDragRunnable);
                postDelayed(startDragRunnable, 100);
                break;
            case MotionEvent.ACTION_MOVE:
                if (animateState == 2) {
                    float x = Math.max(buttonMinX, Math.min(buttonMaxX, event.getX()));
                    float ratio = (x - buttonMinX) / (buttonMaxX - buttonMinX);
                    viewState.buttonX = x;
                    viewState.checkStateColor = (int) argbEvaluator.evaluate(ratio, uncheckColor, checkedColor);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startDragRunnable);
                if (animateState == 2) {
                    boolean on = viewState.buttonX > (buttonMinX + buttonMaxX) / 2;
                    beforeState.copy(viewState);
                    if (on != checked) {
                        // Settling on the other side: the new value is set now, state 4 reports it.
                        checked = on;
                        animateState = 4;
                    } else {
                        animateState = 3;
                    }
                    applyState(afterState, checked);
                    valueAnimator.start();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && (animateState == 0 || System.currentTimeMillis() - touchDownTime < 300)) {
                    if (valueAnimator.isRunning()) {
                        valueAnimator.cancel();
                    }
                    toggle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Flips the switch with the animation; listeners hear of it when it ends.
     */
    public void toggle() {
        animateState = 5;
        beforeState.copy(viewState);
        applyState(afterState, !checked);
        valueAnimator.start();
    }
}
