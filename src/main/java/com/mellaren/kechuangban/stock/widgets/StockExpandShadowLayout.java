/*
 * Toggle bar that shows or hides shadow stock rows inside a rank list owned by the caller. The
 * caller supplies an adapter and a mutable items list. expand inserts each RankStock's
 * shadowStocks right after that stock, and collapse removes every ShadowStock entry. Both methods
 * swap the arrow icon, record the state in the adapter's "isExpand" extra, refresh the adapter and
 * notify the listener. Both do nothing until setAdapter and setList have been called.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.quote.model.MarketQuote;
import app.stock.ui.listeners.StockExpandShadowClickListener;

import java.util.List;
import java.util.ListIterator;

public class StockExpandShadowLayout extends LinearLayout {

    public interface OnExpandListener {
        void onExpandChanged(boolean isExpand);
    }

    public TextView arrowView;
    /**
     * Starts true, so setAdapter marks a new adapter as expanded before any toggle has happened.
     */
    public boolean expanded = true;//展开按钮默认是展开的

    public OnExpandListener listener;
    public BaseMultiTypeAdapter<?> adapter;
    /**
     * Changed in place by expand and collapse. It must therefore support addAll at an index and
     * removal through its iterator; a fixed-size list would throw UnsupportedOperationException.
     */
    public List<Object> items;

    public StockExpandShadowLayout(Context context) {
        this(context, null);
    }

    public StockExpandShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockExpandShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public static boolean isLayoutExpanded(StockExpandShadowLayout layout) {
        return layout.expanded;
    }

    public static void collapseLayout(StockExpandShadowLayout layout) {
        layout.collapse();
    }

    public static void expandLayout(StockExpandShadowLayout layout) {
        layout.expand();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_expand_shadow, this);
        setGravity(Gravity.CENTER_VERTICAL);
        arrowView = (TextView) findViewById(R.id.expand_arrow_view);
        // The click listener is built with the layout. The static expandLayout, collapseLayout and
        // isLayoutExpanded helpers let outside code drive the toggle.
        findViewById(R.id.expand_shadow_container).setOnClickListener(new StockExpandShadowClickListener(this));
    }

    public void setAdapter(BaseMultiTypeAdapter<?> adapter) {
        // Records the current state on the adapter immediately, so rows bound before any toggle
        // can already read it.
        adapter.putExtra("isExpand", expanded);
        this.adapter = adapter;
    }

    public void setList(List<Object> items) {
        this.items = items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public final void expand() {
        if (adapter == null || items == null) {
            return;
        }

        arrowView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_arrow_top,0);
        expanded = true;
        adapter.putExtra("isExpand", true);

        // items.size() is read again on every pass because the list grows inside the loop.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof MarketQuote.RankStock) {
                MarketQuote.RankStock rankStock = (MarketQuote.RankStock) item;
                if(rankStock.shadowStocks == null){
                    continue;
                }
                int initLen = rankStock.shadowStocks.size();
                if (initLen == 0) {
                    continue;
                }
                // Shadow rows go directly after their parent, and adding initLen to i skips over
                // them. Example: [A with 2 shadows, B] becomes [A, a1, a2, B]; at i=0 the rows are
                // inserted, i becomes 2, and the loop increment moves it to 3, which is B.
                items.addAll(i + 1, ((MarketQuote.RankStock) item).shadowStocks);
                i += initLen;
            }
        }
        adapter.notifyDataChanged();
        if (this.listener != null) {
            this.listener.onExpandChanged(true);
        }
    }

    public final void collapse() {
        if (adapter == null || items == null) {
            return;
        }
        arrowView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_bottom,0);
        expanded = false;
        adapter.putExtra("isExpand", false);

        // Removing through the ListIterator avoids ConcurrentModificationException. RankStock rows
        // stay in place, so a later expand puts the shadow rows back after their parents.
        ListIterator<Object> iterator = items.listIterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof MarketQuote.RankStock.ShadowStock) {
                iterator.remove();
            }
        }
        adapter.notifyDataChanged();
        if (this.listener != null) {
            this.listener.onExpandChanged(false);
        }
    }

}
