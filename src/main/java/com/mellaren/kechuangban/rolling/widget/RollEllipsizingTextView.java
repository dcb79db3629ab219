/*
 * Shows text that it ellipsizes itself, so it can append an image tag after the ellipsis. setText
 * keeps any Spannable input as fullText and sets needsEllipsize. The next onDraw calls ellipsize,
 * which lays the text out at the content width, cuts it at the end of the last allowed line, trims
 * the tail and adds the ellipsis, optionally adds the tag, and writes the result back. That
 * write-back goes through setText with ignoreTextChange set, so fullText keeps the original. The
 * line limit is maxLines, or, when unlimited, the number of whole lines that fit in the height.
 * The platform ellipsize is turned off.
 */
package com.mellaren.kechuangban.rolling.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.ui.widget.CenterImageSpan;

public class RollEllipsizingTextView extends AppCompatTextView {
    public int maxLines;
    public float lineSpacingMultiplier;
    public float lineSpacingAdd;
    /**
     * Shared by every ellipsize call, so a colour set by setEllipisColor carries over to later
     * text.
     */
    public Spannable ellipsisText;
    public boolean needsEllipsize;
    public boolean ignoreTextChange;
    /**
     * The untruncated text; it is null when the last external setText passed a value that was not
     * a Spannable, and then ellipsize does nothing.
     */
    public Spannable fullText;
    public boolean showImage;

    public RollEllipsizingTextView(Context context) {
        this(context, null);
    }

    public RollEllipsizingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollEllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ellipsisText = new SpannableString("…");
        this.lineSpacingMultiplier = 1.0f;
        this.lineSpacingAdd = 0.0f;
        // The direct super call is needed because this class's setEllipsize override ignores its
        // argument.
        super.setEllipsize(null);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines});
        // A missing maxLines attribute gives Integer.MAX_VALUE, which isMaxLinesUnlimited treats
        // as no limit.
        setMaxLines(a.getInt(0, Integer.MAX_VALUE));
        a.recycle();
    }

    /**
     * Lays out empty text to get one line's height, then divides the content height by it.
     * Example: height 100, padding 10 and 10, line bottom 20 gives 80 / 20 = 4.
     */
    private int getFullyVisibleLinesCount() {
        Layout layout = buildLayout(new SpannableString(""));
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return height / layout.getLineBottom(0);
    }

    /**
     * Without a maxLines limit, the count depends on the view's height, which is why onSizeChanged
     * and setPadding set needsEllipsize only in that case.
     */
    private int getLinesCount() {
        if (isMaxLinesUnlimited()) {
            int fullyVisibleLinesCount = getFullyVisibleLinesCount();
            return fullyVisibleLinesCount == -1 ? 1 : fullyVisibleLinesCount;
        }
        return this.maxLines;
    }

    // Number of trailing characters whose combined byte width reaches the given length.
    public final int computeTrimCount(SpannableString str, int length) {
        // toBytes always returns two bytes, so each character counts as 2. With length 3 the first
        // character gives 2 (< 3), and two give 4 (>= 3), so the result is 2. Callers check
        // ss.length() first, so charAt(size - 2) stays in range.
        int size = str.length();
        int computeLength = toBytes(str.charAt(size - 1)).length + 0;
        if (computeLength >= length) {
            return 1;
        }
        int computeLength2 = computeLength + toBytes(str.charAt(size - 2)).length;
        if (computeLength2 >= length) {
            return 2;
        }
        return computeLength2 + toBytes(str.charAt(size - 3)).length >= length ? 3 : length;
    }

    public boolean isMaxLinesUnlimited() {
        return this.maxLines == Integer.MAX_VALUE;
    }

    public final void ellipsize() {
        if (TextUtils.isEmpty(this.fullText)) {
            return;
        }
        SpannableString ss = new SpannableString(this.fullText);
        SpannableString mEmptySpan = null;
        Spannable source = this.fullText;
        Layout layout;
        // The tag is a two-space string with a CenterImageSpan on its second character; flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE. Laying out tempSpan makes the measured line ends allow for the
        // tag's width.
        if (this.showImage) {
            Drawable b = getResources().getDrawable(R.drawable.rolling_tag);
            b.setBounds(0, 0, b.getIntrinsicWidth(), b.getIntrinsicHeight());
            CenterImageSpan mImgCenter = new CenterImageSpan(b, 0);
            mEmptySpan = new SpannableString("  ");
            mEmptySpan.setSpan(mImgCenter, 1, 2, 33);
            SpannableString tempSpan = new SpannableString(TextUtils.concat(ss, mEmptySpan));
            // Pads a copy of fullText by the same two characters, so line offsets measured on
            // tempSpan stay valid when cutting it.
            source = new SpannableString(TextUtils.concat(this.fullText, "  "));
            layout = buildLayout(tempSpan);
        } else {
            layout = buildLayout(ss);
        }
        int linesCount = getLinesCount();
        // Text that fits within the line limit is not cut, but with showImage it still gets the
        // tag below.
        if (layout.getLineCount() > linesCount) {
            // The cut is at the end of the last allowed line; a zero end offset leaves ss uncut.
            if (layout.getLineEnd(linesCount - 1) > 0) {
                ss = new SpannableString(source.subSequence(0, layout.getLineEnd(linesCount - 1)));
            }
            // With the tag, two extra characters are removed first to make room for it. Example: a
            // cut at 20 characters becomes 18, then 16 plus the ellipsis (17), then 19 with the
            // tag.
            if (this.showImage && ss.length() > 4) {
                SpannableString nn2 = new SpannableString(ss.subSequence(0, ss.length() - computeTrimCount(ss, 3)));
                ss = nn2;
            }
            if (ss.length() > 3) {
                SpannableString trimmed = new SpannableString(ss.subSequence(0, ss.length() - computeTrimCount(ss, 3)));
                ss = new SpannableString(TextUtils.concat(trimmed, this.ellipsisText));
            }
        }
        if (this.showImage && mEmptySpan != null) {
            SpannableString mFinalSpan = new SpannableString(TextUtils.concat(ss, mEmptySpan));
            ss = mFinalSpan;
        }
        // Skipping an identical setText avoids needless relayout. The flag is reset in finally so
        // it cannot stay set if setText throws, which would stop later fullText updates.
        if (!ss.equals(getText())) {
            this.ignoreTextChange = true;
            try {
                setText(ss);
            } finally {
                this.ignoreTextChange = false;
            }
        }
        this.needsEllipsize = false;
    }

    @Override
    public int getMaxLines() {
        return this.maxLines;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Ellipsizing waits until drawing, when getWidth() and getHeight() have real values for
        // buildLayout.
        if (this.needsEllipsize) {
            ellipsize();
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isMaxLinesUnlimited()) {
            this.needsEllipsize = true;
        }
    }

    public void setEllipisColor(int color) {
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        this.ellipsisText.setSpan(span, 0, this.ellipsisText.length(), 33);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // These values are stored so buildLayout measures with the same spacing the view draws
        // with.
        this.lineSpacingAdd = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    /**
     * Left empty so neither callers nor styles can turn the platform's ellipsizing back on.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        this.needsEllipsize = true;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        if (isMaxLinesUnlimited()) {
            this.needsEllipsize = true;
        }
    }

    /**
     * This does not set needsEllipsize, so the change takes effect at the next ellipsize caused by
     * something else.
     */
    public void setShouldShowImg(boolean shouldShowImg) {
        this.showImage = shouldShowImg;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // A plain String is not Spannable, so it clears fullText and is shown without ellipsizing;
        // only Spannable input is kept and ellipsized.
        if (!this.ignoreTextChange && (text instanceof Spannable)) {
            this.fullText = (Spannable) text;
            this.needsEllipsize = true;
        } else if (!this.ignoreTextChange) {
            this.fullText = null;
        }
        super.setText(text, type);
    }

    public final Layout buildLayout(Spannable text) {
        // The width is the content width (view width minus horizontal padding), and includePad is
        // false.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingAdd, false);
    }

    /**
     * Splits the char into its high byte (mask 0xFF00, shifted right 8) and its low byte, so the
     * array length is always 2.
     */
    public final byte[] toBytes(char c) {
        byte[] bt = new byte[2];
        bt[0] = (byte) ((65280 & c) >> 8);
        bt[1] = (byte) (c & 255);
        return bt;
    }
}
