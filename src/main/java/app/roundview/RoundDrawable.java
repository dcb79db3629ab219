/*
 * Extends GradientDrawable so that fill and stroke colors follow the view state and corners can
 * round to half the shorter side. On Lollipop and later, the superclass ColorStateList setters do
 * the work. On older versions the lists are kept in fields, resolved against the current state
 * when set, and resolved again in onStateChange. isStateful returns true when either list is
 * stateful.
 */
package app.roundview;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

/**
 * 扩展 {@link GradientDrawable}，支持随状态变化的填充色与描边色，以及自动圆角
 */
public class RoundDrawable extends GradientDrawable {

    public ColorStateList solidColor;
    public int strokeWidth = 0;
    public ColorStateList strokeColor;
    public boolean autoRadius;

    public void setSolidColor(ColorStateList colorStateList) {
        if (isLollipopOrLater()) {
            super.setColor(colorStateList);
        } else {
            solidColor = colorStateList;
            // A null list clears the fill to color 0, and a state that the list does not cover
            // also falls back to 0.
            setColor(colorStateList != null ? colorStateList.getColorForState(getState(), 0) : 0);
        }
    }

    @Override
    public boolean isStateful() {
        //当前状态有一个或者多个为true,则为true
        return (solidColor != null && solidColor.isStateful())
                || (strokeColor != null && strokeColor.isStateful())
                || super.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (autoRadius) {
            // Integer division truncates: bounds of 200 by 81 give 81 / 2 = 40 as the radius.
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2);
        }
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean stateful = super.onStateChange(stateSet);
        int color;
        if (solidColor != null) {
            color = solidColor.getColorForState(stateSet, 0);
            setColor(color);
            // Reports a change whenever a list is held, even if the resolved color is the same, so
            // the drawable is redrawn.
            stateful = true;
        }
        if (strokeColor != null) {
            color = strokeColor.getColorForState(stateSet, 0);
            setStroke(strokeWidth, color);
            stateful = true;
        }
        return stateful;
    }

    public void applyStroke(int width, ColorStateList colorStateList) {
        if (isLollipopOrLater()) {
            super.setStroke(width, colorStateList);
        } else {
            strokeWidth = width;
            strokeColor = colorStateList;
            setStroke(width, colorStateList != null ? colorStateList.getColorForState(getState(), 0) : 0);
        }
    }

    public final boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setAutoRadius(boolean autoRadius) {
        this.autoRadius = autoRadius;
    }
}
