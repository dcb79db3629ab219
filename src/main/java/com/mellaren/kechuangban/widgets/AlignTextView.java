/*
 * Draws the view's text itself, one character at a time, so that wrapped lines are stretched to
 * fill the full content width. onLayout splits the text on newlines, wraps each paragraph with
 * wrapParagraph into lines, and records the index of each paragraph's last line in
 * paragraphEndLines. It then measures the same text in a plain TextView to get a per-line height
 * and spacing, and grows the bottom padding to cover the extra lines. onDraw reads lines,
 * paragraphEndLines, lineHeight and extraSpacing, which onLayout must fill first. setText and
 * setPadding keep the relayout flag and the caller's own bottom padding in step.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import java.util.ArrayList;
import java.util.List;

public class AlignTextView extends TextView {
    public enum Alignment {
        ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
    }// 对齐方式

    /**
     * Gap added below each line, from lineSpacingExtra and lineSpacingMultiplier. Line n is
     * shifted down by n times this value.
     */
    public float extraSpacing = 0;// 每行后加多少间距
    public float lineHeight;// 行高
    public int availableWidth;// 可用的宽度
    public List<String> lines = new ArrayList<>();// 按照给定宽度分割后的文本
    /**
     * Lines listed here are drawn without stretching and positioned by align; all other lines are
     * spread across the full width.
     */
    public List<Integer> paragraphEndLines = new ArrayList<>();// 每一段在lines中最后一个元素的下标
    public Alignment align = Alignment.ALIGN_LEFT;
    /**
     * setText sets this and onLayout clears it after rebuilding lines, so wrapping runs once per
     * text change or bounds change and not on every layout pass.
     */
    public boolean needsLayout = true;// 设置了text后需要重新计算
    public float  lineSpacingMultiplier = 1.0f;
    public float  lineSpacingExtra      = 0.0f;
    /**
     * Height and line count that a standard TextView gives the same text at the same width.
     * onLayout derives lineHeight from these two values.
     */
    public int    originalHeight        = 0;
    public int    originalLineCount     = 0;
    /**
     * Bottom padding as last set by a caller, before onLayout adds heightGap. Keeping it apart
     * stops repeated layouts from stacking the gap.
     */
    public int    originalPaddingBottom = 0;
    /**
     * Set just before onLayout's own setPadding call, so the override can tell that call apart
     * from outside ones.
     */
    public boolean paddingAdjusted = false;


    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(false);

        // The two attributes are read by their position in this array: index 0 is the extra
        // spacing and index 1 is the multiplier.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier});
        lineSpacingExtra = typedArray.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = typedArray.getFloat(1, 1.0f);
        originalPaddingBottom = getPaddingBottom();
        typedArray.recycle();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        // The attribute value 1 selects centre, 2 selects right, and any other value, including an
        // unset one, falls back to left.
        int align = a.getInt(0, 0);
        switch (align) {
            case 1:
                this.align = AlignTextView.Alignment.ALIGN_CENTER;
                break;
            case 2:
                this.align = AlignTextView.Alignment.ALIGN_RIGHT;
                break;
            default:
                this.align = AlignTextView.Alignment.ALIGN_LEFT;
                break;
        }
        a.recycle();
    }

    /**
     * Appends the paragraph's wrapped lines to lines and records the index of its last line. For
     * an empty paragraph it adds a single "\n" and records no end index.
     */
    public final void wrapParagraph(Paint paint, String paragraph) {
        // 按可用宽度把一段文本拆分成多行
        if (paragraph.length() == 0) {
            lines.add("\n");
            return;
        }
        float oneChineseWidth = paint.measureText("中");
        // Gives a first guess at the characters per line, at least 1. For example, a width of 300
        // with "中" measuring 30 gives 10.
        int charsCountEveryLine = Math.max(1, (int) (availableWidth / oneChineseWidth));
        Log.i("AlignTextView", "calc: oneChineseWidth"+oneChineseWidth+" width = "+availableWidth);



        int tempIndex = charsCountEveryLine;
        int startIndex = 0;
        // The line starts with the first guess; the loop then adds one character at a time while
        // the measured run from startIndex still fits.
        StringBuilder line = new StringBuilder(paragraph.substring(0, Math.min(tempIndex, paragraph.length())));
        while (tempIndex < paragraph.length()) {
            if (paint.measureText(paragraph.substring(startIndex, tempIndex + 1)) > availableWidth) {
                lines.add(line.toString());
                line = new StringBuilder();
                // When the text does not fit, the finished line is flushed. If no more than one
                // guess's worth of characters remains, the rest becomes the final line and the
                // loop stops. Otherwise the next guess-sized chunk starts a new line.
                if (paragraph.length() - tempIndex <= charsCountEveryLine) {
                    lines.add(paragraph.substring(tempIndex));
                    break;
                } else {
                    int endIndex = tempIndex + charsCountEveryLine;
                    line.append(paragraph.substring(tempIndex, endIndex));
                    startIndex = tempIndex;
                    // Set one short because tempIndex++ below moves it to endIndex, the first
                    // character after the new chunk.
                    tempIndex = endIndex - 1;
                }
            } else {
                line.append(paragraph.charAt(tempIndex));
            }
            tempIndex++;
        }
        if (line.length() > 0) {
            lines.add(line.toString());
        }
        paragraphEndLines.add(lines.size() - 1);
        Log.i("AlignTextView", "calc: tailLines" + paragraphEndLines.get(0).toString());

    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        availableWidth = getMeasuredWidth();

        Paint.FontMetrics fm = paint.getFontMetrics();

        // Baseline offset taken from the font metrics, then centred within lineHeight unless the
        // gravity bit 0x1000 is set.
        float textHeight = getTextSize() - (fm.bottom - fm.descent + fm.ascent - fm.top);
        if ((getGravity() & 0x1000) == 0) {
            // 未设置0x1000标志时，让文字在行高内垂直居中
            textHeight += (lineHeight - textHeight) / 2.0f;
        }

        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Recomputed here as measured width minus horizontal padding, which matches the value
        // onLayout used for wrapping.
        availableWidth -= paddingLeft + paddingRight;

        for (int lineNumber = 0; lineNumber < lines.size(); lineNumber++) {
            float baseline = lineHeight * lineNumber + textHeight;

            String currentLine = lines.get(lineNumber);
            float x = paddingLeft;
            float textWidth = paint.measureText(currentLine);
            // Leftover width is shared among the gaps between characters. For example, a width of
            // 300, a text width of 270 and 10 characters give 30/9 ≈ 3.33 px per gap.
            float interval = (availableWidth - textWidth) / (currentLine.length() - 1);
            // Paragraph-final lines are not stretched. Centre alignment shifts them by half the
            // leftover width (15 px in the example above), and right alignment shifts them by all
            // of it.
            if (paragraphEndLines.contains(lineNumber)) {
                interval = 0;
                if (align == AlignTextView.Alignment.ALIGN_CENTER) {
                    x += (availableWidth - textWidth) / 2;
                } else if (align == AlignTextView.Alignment.ALIGN_RIGHT) {
                    x += (availableWidth - textWidth);
                }
            }

            for (int index = 0; index < currentLine.length(); index++) {
                // Each character's x position is the measured width of the text before it plus one
                // interval per gap already passed.
                float textOffset = paint.measureText(currentLine.substring(0, index)) + index * interval;
                canvas.drawText(currentLine, index, index + 1, textOffset + x, paddingTop + baseline + extraSpacing * lineNumber, paint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rewraps only after setText or when the bounds change.
        if (needsLayout || changed) {
            availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            String text = getText().toString();
            TextPaint textPaint = getPaint();

            lines.clear();
            paragraphEndLines.clear();


            for (String paragraph : text.split("\\n")) {
                wrapParagraph(textPaint, paragraph);
            }
            measureOriginalText(text, textPaint.getTextSize(),getMeasuredWidth()- getPaddingLeft() - getPaddingRight());
            // Average height of one line in the standard layout. For example, 120 px over 3 lines
            // gives 40.
            lineHeight = (float) originalHeight / originalLineCount;
            // With an extra of 0 and a multiplier of 1.2, this gives 0 + 0.2 × 40 = 8 px.
            extraSpacing = lineSpacingExtra + (lineSpacingMultiplier - 1)  * lineHeight;
            // Extra height needed when this wrapping produces more lines than the standard one.
            // For example, 5 lines against 3 gives (8 + 40) × 2 = 96 px, which becomes extra
            // bottom padding.
            int heightGap = (int)((extraSpacing+lineHeight)*(lines.size() - originalLineCount));
            Log.i("AlignTextView", "onLayout: "+lines.size()+" ,originalHeight = "+originalHeight+" ,originalLineCount = "+originalLineCount+",heightGap"+heightGap);
            paddingAdjusted = true;
            setPadding(getPaddingLeft(),getPaddingTop(),getPaddingRight(),originalPaddingBottom + heightGap);
            needsLayout = false;
        }
    }

    public void setAlign(Alignment align) {
        this.align = align;
        invalidate();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Only calls from outside onLayout update the remembered bottom padding. The flag is reset
        // on every call, so only the one call that follows onLayout's flag is skipped.
        if(!paddingAdjusted){
            originalPaddingBottom = bottom;
        }
        paddingAdjusted = false;
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        needsLayout = true;
        super.setText(text, type);
    }

    /**
     * Fills originalLineCount and originalHeight from a throwaway TextView that has only this text
     * and text size. Other attributes of this view are not copied to it.
     */
    public final void measureOriginalText(String text,float textSize,int textViewWidth) {
        //使用普通TextView按给定宽度测量，获得原始高度和总行数
        TextView tempText = new TextView(getContext());
        tempText.setText(text);
        tempText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        int width = textViewWidth;
        // An exact width with an unspecified height lets the temporary view wrap at the given
        // width and report its full natural height.
        int widthSpecs = MeasureSpec.makeMeasureSpec(width,
                        MeasureSpec.EXACTLY);
        int heightSpecs = MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED);
        tempText.measure(widthSpecs,heightSpecs);

        originalLineCount = tempText.getLineCount();
        originalHeight = tempText.getMeasuredHeight();
    }
}
