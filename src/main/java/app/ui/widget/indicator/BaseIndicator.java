/*
 * Base for animated loading-indicator drawables; subclasses supply the animators and the drawing.
 * start builds the animators once, attaches any update listener registered for each through
 * putUpdateListener, and starts them. stop ends the started animators and detaches their
 * listeners. Bounds from the drawable framework are copied into the bounds field, which subclasses
 * read through getWidth and getHeight.
 */
package app.ui.widget.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseIndicator extends Drawable implements Animatable {

    /**
     * Shared empty rect used until the first bounds change, so width and height read 0 before
     * layout.
     */
    public static final Rect EMPTY_RECT = new Rect();

    public Rect bounds = EMPTY_RECT;
    /**
     * Listeners are kept here by animator so that start can attach them again after stop has
     * removed them.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners
            = new HashMap<>();
    public ArrayList<ValueAnimator> animators;
    /**
     * Set once the animators are created and never reset, so createAnimators runs at most once per
     * indicator.
     */
    public boolean started;
    public Paint paint;
    public int alpha = 255;

    public BaseIndicator() {
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public final void initAnimators() {
        if (!started) {
            animators = createAnimators();
            started = true;
        }
    }

    public void putUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener
            listener) {
        listeners.put(animator, listener);
    }

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();

    public void setBoundsRect(Rect bounds) {
        setBoundsCoords(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void setBoundsCoords(int left, int top, int right, int bottom) {
        bounds = new Rect(left, top, right, bottom);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
    }

    public int getHeight() {
        return bounds.height();
    }

    public int getWidth() {
        return bounds.width();
    }


    /**
     * Answers from the first animator alone.
     */
    public final boolean isStarted() {
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }

    @Override
    public void start() {
        initAnimators();
        if (animators == null) {
            return;
        }
        // A second start while running returns early, so listeners are not added twice.
        if (isStarted()) {
            return;
        }
        startAnimators();
        invalidateSelf();
    }

    public final void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = listeners.get(animator);
            if (updateListener != null) {
                // Listeners are added on each start because stopAnimators removes all of them.
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    @Override
    public void stop() {
        stopAnimators();
    }

    public final void stopAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null && animator.isStarted()) {
                    // Listeners are removed before end so that jumping to the end value triggers
                    // no further update.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    public void invalidateIndicator() {
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        drawIndicator(canvas, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps the bounds copy in step with the drawable's own bounds.
        setBoundsRect(bounds);
    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
