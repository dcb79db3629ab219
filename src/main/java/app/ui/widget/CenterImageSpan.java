/*
 * Draws an inline image vertically centred on the text line's middle. getSize reports the
 * drawable's right bound as the span width and, when given font metrics, rewrites them so the
 * line's ascent and descent span the drawable's height centred on the font's midpoint. draw then
 * shifts the canvas so the image sits on that same midpoint. getCachedDrawable keeps the drawable
 * behind a weak reference and calls getDrawable again once it has been collected.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenterImageSpan extends ImageSpan {
    public final String tag = "CenterImageSpan";
    /**
     * Weak, so the cache does not keep the drawable alive; null until the first getCachedDrawable
     * call.
     */
    public WeakReference<Drawable> drawableRef;

    public CenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public CenterImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;
        if (wr != null) {
            d = wr.get();
        }
        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y 100, ascent -20, descent 5 and drawable height 20 give 100 + 5 - 12
        // - 10 - 2 = 81, so the image runs from 81 to 101, one pixel above centring on the font
        // midpoint at 92.
        int transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (drawable.getBounds().bottom - drawable.getBounds().top) / 2 - 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // center the drawable on the vertical middle of the text
            int centerY = fmPaint.ascent + fontHeight / 2;
            int halfHeight = drHeight / 2;
            fm.ascent = centerY - halfHeight;
            fm.top = fm.ascent;
            fm.bottom = centerY + halfHeight;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }
}
