package com.mellaren.kechuangban.photoview.glideokhhtp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress of a large image, drawn as a filled sector inside a ring. setProgerss takes
 * 0 to 100.
 */
public class SectorProgressView extends View {

    public float progress;
    public Paint ringPaint;
    public Paint sectorPaint;
    public RectF oval = new RectF();

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectorProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f);
        ringPaint.setColor(Color.WHITE);
        sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectorPaint.setStyle(Paint.Style.FILL);
        sectorPaint.setColor(0xCCFFFFFF);
    }

    public void setProgerss(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + 2f;
        float top = (getHeight() - size) / 2f + 2f;
        oval.set(left, top, left + size - 4f, top + size - 4f);
        canvas.drawOval(oval, ringPaint);
        canvas.drawArc(oval, -90f, 360f * progress / 100f, true, sectorPaint);
    }
}
