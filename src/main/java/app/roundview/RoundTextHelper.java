/*
 * Reads RoundTextView attributes from the view's XML, builds a RoundDrawable from them and sets it
 * as the view's background. The drawable's corners, auto-rounding, fill and stroke come from those
 * attributes. The public autoRadius field instead holds the rv_autoPlay value, which defaults to
 * true, and it is never passed to the drawable.
 */
package app.roundview;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.mellaren.kechuangban.R;

/**
 * 对 TextView 类的扩展配置
 */
public class RoundTextHelper {

    public boolean autoRadius;

    public RoundTextHelper(View view, AttributeSet attrs) {
        // Attributes from XML
        TypedArray a = view.getContext().obtainStyledAttributes(
                attrs, R.styleable.RoundTextView);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        boolean autoRadius = a.getBoolean(R.styleable.RoundTextView_rv_autoRadius, false);
        int cornerRadius = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        int topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        int topRightRadius = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        int bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        int bottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);
        ColorStateList solidColor = a.getColorStateList(R.styleable.RoundTextView_rv_backgroundColor);
        ColorStateList strokeColor = a.getColorStateList(R.styleable.RoundTextView_rv_strokeColor);
        this.autoRadius = a.getBoolean(R.styleable.RoundTextView_rv_autoPlay, true);
        // Every value is copied into a local first, because the TypedArray must not be read after
        // recycle.
        a.recycle();

        // apply color and corner radius
        RoundDrawable drawable = new RoundDrawable();
        // Any positive per-corner radius wins over rv_cornerRadius and turns auto-rounding off.
        // The eight values are x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            drawable.setCornerRadii(new float[]{
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius,
            });
            autoRadius = false;
        } else {
            drawable.setCornerRadius(cornerRadius);
            // Auto-rounding applies only without a fixed radius: rv_autoRadius true with
            // rv_cornerRadius 8dp yields false, while a radius of 0 keeps it true.
            autoRadius = autoRadius && cornerRadius <= 0;
        }
        drawable.setAutoRadius(autoRadius);
        drawable.setSolidColor(solidColor);

        drawable.applyStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
