/*
 * Shows one entry of a text list at a time in two overlapping single-line TextViews and leaves the
 * cycling to a timer that is built with the layout itself. setList stores the list, resets
 * currentIndex to 0 when it no longer fits, and writes the current entry into whichever view
 * showingFirst selects. Scrolling starts only when the list has more than one entry, either on
 * attach or after setList. The timer is stopped on detach and before each list change. The public
 * static accessors let code outside the class read and write the index, the visible-view flag and
 * the views.
 */
package com.mellaren.kechuangban.stock.widgets;

import com.mellaren.kechuangban.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.information.CountDownTimer;
import app.stock.ui.listeners.ScrollTextTimer;
import app.util.CollectionUtils;

import java.util.List;

public class ScrollTextLayout extends RelativeLayout {

    public List<? extends CharSequence> textList;// 所有数据
    /**
     * Index into textList of the entry being shown. setList resets it to 0 when it points past the
     * end of a new, shorter list.
     */
    public int currentIndex;

    public TextView firstTextView, secondTextView;
    /**
     * Selects which of the two views setList writes the current entry into. It starts false, so
     * the first list goes into secondTextView.
     */
    public boolean showingFirst;

    public int scrollInterval = 100;
    /**
     * Built with this layout as its first argument. It is stopped in setList and
     * onDetachedFromWindow, and started only through startScrolling.
     */
    public CountDownTimer scrollTimer = new ScrollTextTimer(this, 3000, Integer.MAX_VALUE);

    public ScrollTextLayout(Context context) {
        this(context, null);
    }

    public ScrollTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.firstTextView = createTextView();
        this.secondTextView = createTextView();

        LayoutParams textLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // Both views share one params object and are centered vertically, so they sit on top of
        // each other rather than one below the other.
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(firstTextView, textLayoutParams);
        addView(secondTextView, textLayoutParams);
    }

    // Static accessors to the layout's state
    public static int getCurrentIndex(ScrollTextLayout layout) {
        return layout.currentIndex;
    }

    public static int incrementCurrentIndex(ScrollTextLayout layout) {
        // This is a post-increment, so it returns the index from before the raise; for example, 2
        // is returned and the field becomes 3.
        return layout.currentIndex++;
    }

    public static List getTextList(ScrollTextLayout layout) {
        return layout.textList;
    }

    public static boolean isShowingFirst(ScrollTextLayout layout) {
        return layout.showingFirst;
    }

    public static TextView getSecondTextView(ScrollTextLayout layout) {
        return layout.secondTextView;
    }

    public static int getScrollInterval(ScrollTextLayout layout) {
        return layout.scrollInterval;
    }

    public static TextView getFirstTextView(ScrollTextLayout layout) {
        return layout.firstTextView;
    }

    public static CountDownTimer getScrollTimer(ScrollTextLayout layout) {
        return layout.scrollTimer;
    }

    public static int setCurrentIndex(ScrollTextLayout layout, int currentIndex) {
        layout.currentIndex = currentIndex;
        // Returns the value just stored, so a call can also be used as an expression.
        return currentIndex;
    }

    public static boolean setShowingFirst(ScrollTextLayout layout, boolean showingFirst) {
        layout.showingFirst = showingFirst;
        return showingFirst;
    }

    public final TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(13);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.stock_plain_text));
        return textView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScrolling();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollTimer.stop();
    }

    public void setList(List<? extends CharSequence> textList) {
        // Stopping first keeps the timer from running while the list is being replaced. A null or
        // empty list then returns with the timer still stopped and both views left unchanged.
        scrollTimer.stop();
        this.textList = textList;
        if (CollectionUtils.isNullOrEmpty(textList)) {
            return;
        }
        // For example, index 4 with a new three-entry list becomes 0, while index 1 stays at 1.
        currentIndex = currentIndex >= textList.size() ? 0 : currentIndex;
        if (showingFirst) {
            firstTextView.setText(textList.get(currentIndex));
        } else {
            secondTextView.setText(textList.get(currentIndex));
        }
        startScrolling();
    }

    public final void startScrolling() {
        // A list of size 0 or 1 has nothing to cycle to, so the timer is not started. After
        // setList this check also runs again on every attach.
        if (textList != null && textList.size() > 1) {
            scrollTimer.start();
        }
    }

}
