/*
 * Draws one bar split into three filled parallelograms: red, a flat colour, and green. Their
 * widths are proportional to upValue, flatValue and downValue. setValues stores the counts and
 * invalidates, and onDraw recomputes all the geometry each time from the current size and padding.
 * Neighbouring parts are separated by slanted gaps of 10 px. onMeasure replaces any wrap_content
 * dimension with 100 px.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mellaren.kechuangban.R;

public class ProportionView extends View {
    /**
     * These defaults are drawn until the first setValues call, giving a bar that is mostly the
     * flat colour.
     */
    public int upValue = 50;
    public int flatValue = 900;
    public int downValue = 50;
    public Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint flatPaint;
    public Paint downPaint;
    /**
     * A scratch variable, reused in the constructor to hold each colour before it is copied into
     * its paint.
     */
    public int tempColor;

    public ProportionView(Context context) {

        this(context, null);
    }

    public ProportionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tempColor  = getResources().getColor(R.color.red);
        upPaint.setColor(tempColor);
        upPaint.setStyle(Paint.Style.FILL);

        flatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempColor  = getResources().getColor(R.color.proportion_flat);
        flatPaint.setColor(tempColor);
        flatPaint.setStyle(Paint.Style.FILL);


        downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempColor  = getResources().getColor(R.color.green);
        downPaint.setColor(tempColor);
        downPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * The values are only stored and a redraw is requested. Nothing is measured again, so the bar
     * keeps its size.
     */
    public void setValues(int upValueParam ,int flatValueParam,int downValueParam){
        this.upValue = upValueParam;
        this.flatValue = flatValueParam;
        this.downValue = downValueParam;
        invalidate();
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        int mPaddingLeft = getPaddingLeft();
        int mPaddingRight = getPaddingRight();
        int mPaddingTop = getPaddingTop();
        int mPaddingBottom = getPaddingBottom();

        int mWidth = getWidth() - mPaddingLeft - mPaddingRight;
        // k is half the horizontal run of an edge slanted at 60 degrees, since 1.73 is about the
        // square root of 3. For example, a height of 30 gives 30/1.73 = 17.3, halved to 8.67,
        // truncated to 8; each slanted edge then spans 16 px.
        int mHeight = getHeight() - mPaddingTop - mPaddingBottom;

        // 斜边的水平偏移量
        int k = (int) ((mHeight / 1.73f) / 2);

        int upVal = upValue;
        int flatVal = flatValue;
        int downVal = downValue;

        // The sum is held as a float, so the ratios below are fractional. If all three values are
        // 0, each ratio is NaN, which casts to int as 0.
        float sumVal = upVal + flatVal + downVal;

        // 20 px is taken off for the two 10 px gaps. For example, a content width of 300 with
        // values 50/900/50 gives 280*0.05 = 14, 280*0.9 = 252 and 14.
        int width1 = (int) ((mWidth - 20) *(upVal *1.0f/ sumVal));
        int width2 = (int) ((mWidth - 20) *(flatVal *1.0f/ sumVal));
        int width3 = (int) ((mWidth - 20) *(downVal *1.0f/ sumVal));

        Log.i("TestshapeView","onDraw:"
                +" width1 = "+width1
                +" width2 = "+width2
                +" width3 = "+width3
         + " getWidth() + " + getWidth()


                );






        Path path = new Path();

        // The first part's top edge ends at width1 - k and its bottom edge at width1 + k, so its
        // right edge slopes down to the right.
        path.moveTo(mPaddingLeft, mPaddingTop);
        path.lineTo(mPaddingLeft + width1 - k, mPaddingTop);
        path.lineTo(mPaddingLeft + width1 + k, mHeight + mPaddingTop);
        path.lineTo(mPaddingLeft, mHeight + mPaddingTop);
        path.close();
        canvas.drawPath(path, upPaint);

//线二
        Path path1 = new Path();
        // The flat part starts 10 px to the right of the first part's top corner, and its
        // bottom-left corner is 10 px past the first part's bottom corner. This keeps the gap the
        // same width along the whole slant.
        int k1 = mPaddingLeft + width1 - k + 10;
        path1.moveTo(k1, mPaddingTop);
        path1.lineTo(k1 + width2, mPaddingTop);
        path1.lineTo(k1 + width2 + 2 * k, mHeight + mPaddingTop);
        path1.lineTo(mPaddingLeft + width1 + k + 10, mHeight + mPaddingTop);
        path1.close();
        canvas.drawPath(path1,flatPaint);


//线三
        Path path2 = new Path();

        // The third part starts another 10 px after the flat part's top-right corner.
        path2.moveTo(k1 + width2 + 10, mPaddingTop);
        // The last part runs to the right edge of the content area, so it absorbs the pixels lost
        // to the int truncation of the widths.
        path2.lineTo(mPaddingLeft + mWidth, mPaddingTop);
        path2.lineTo(mPaddingLeft + mWidth, mPaddingTop + mHeight);
        path2.lineTo(k1 + width2 + 2 * k + 10 , mPaddingTop + mHeight);
        path2.close();
        canvas.drawPath(path2,downPaint);
    }

    /**
     * super sets the default size first. An axis with an exact size or match_parent keeps that
     * result; only a wrap_content axis is changed to 100 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //宽高都是wrap_content
        if (getLayoutParams().width == ViewGroup.LayoutParams
                .WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams
                .WRAP_CONTENT) {
            setMeasuredDimension(100, 100);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams
                .WRAP_CONTENT) {
            //宽是WRAP_CONTENT
            setMeasuredDimension(100, heightSize);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams
                .WRAP_CONTENT) {
            //高是WRAP_CONTENT
            setMeasuredDimension(widthSize, 100);
        }
    }
}
