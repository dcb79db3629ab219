/*
 * ScrollView that forwards each scroll position change to one optional listener, adding the change
 * along each axis.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    /**
     * Null until setScrollViewListener is called; only one listener is kept, and a new one
     * replaces it.
     */
    public OnScrollChangedListener scrollListener = null;

    public interface OnScrollChangedListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt, int deltaX, int deltaY);
    }


    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Deltas are new minus old, e.g. t moving from 120 to 150 gives deltaY 30; a negative
            // value means scrolling back up.
            scrollListener.onScrollChanged2(l, t, oldl, oldt, l - oldl, t - oldt);
        }
    }

    public void setScrollViewListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }
}
