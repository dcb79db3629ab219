/*
 * Web view that reports each scroll position change to one optional listener, together with the
 * change on each axis.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class ScrollWebView extends WebView {
    public OnWebScrollListener scrollListener;

    public interface OnWebScrollListener {
        void onScroll(int l, int t, int oldl, int oldt, int deltaX, int deltaY);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Deltas are new minus old, e.g. l going from 0 to 40 gives deltaX 40; nothing is sent
            // while no listener is set.
            scrollListener.onScroll(l, t, oldl, oldt, l - oldl, t - oldt);
        }
    }

    public void setOnWebScrollListener(OnWebScrollListener listener) {
        scrollListener = listener;
    }
}
