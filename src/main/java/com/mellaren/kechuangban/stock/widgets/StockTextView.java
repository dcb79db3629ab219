/*
 * TextView that prints a stock name with its change percent, colored by direction using colors
 * taken from XML attributes. bind stores the stock and the listener, renders the text and
 * registers with PreOpenQuotePoller. onQuote updates the change and state, renders again and
 * reports both to the OnPriceUpdateListener. Registration follows attach, detach and visibility.
 * setOnClickListener is overridden to only store the caller's listener, while the view's actual
 * click handler is a StockTextViewClickListener installed at construction; getClickListener hands
 * out the stored listener.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import stock.model.RelatedStock;
import stock.poll.PreOpenQuotePoller;
import app.stock.ui.listeners.StockTextViewClickListener;

public class StockTextView extends TextView implements PreOpenQuotePoller.PreOpenQuoteListener {

    public interface OnPriceUpdateListener {
        void onPriceUpdated(double changePercent, String state);
    }

    public String stockId;
    public String name;
    public String state;
    public String code;
    public double changePercent;
    public OnPriceUpdateListener listener;
    public OnClickListener clickListener;

    /**
     * These hold color resource ids, not color values; updateText resolves them through
     * getResources().getColor on every render.
     */
    public int upColor, downColor, flatColor;

    public StockTextView(Context context) {
        this(context, null);
    }

    public StockTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // super is required because this class's own setOnClickListener only stores the listener,
        // so calling it here would leave the view with no click handler.
        super.setOnClickListener(new StockTextViewClickListener(this));
        initAttrs(attrs);
    }


    public final void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StockTextView);
        // If an attribute is absent, the defaults are stock_rise for up, stock_fall for down and
        // stock_flat for flat. Indexes 0 to 2 are positions in the StockTextView styleable.
        upColor = a.getResourceId(2, R.color.stock_rise);
        downColor = a.getResourceId(0, R.color.stock_fall);
        flatColor = a.getResourceId(1, R.color.stock_flat);
        a.recycle();
    }

    public void bind(String stockId, String name, double changePercent, String code, String state
            , OnPriceUpdateListener listener) {
        this.stockId = stockId;
        this.name = name;
        this.changePercent = changePercent;
        this.code = code;
        this.state = state;
        this.listener = listener;
        // The text is drawn from the bound values before the poller can deliver its first quote.
        updateText();
        register();
    }

    @Override
    public String getStockId() {
        return stockId;
    }

    public static String getCode(StockTextView view) {
        return view.code;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        register();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregister();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            register();
        } else {
            unregister();
        }
    }

    public final void register() {
        PreOpenQuotePoller.getInstance().addListener(this);
    }

    public final void unregister() {
        PreOpenQuotePoller.getInstance().removeListener(this);
    }

    @Override
    public void onQuote(RelatedStock stock) {
        this.changePercent = stock.change;
        this.state = stock.status;
        updateText();
        if (listener != null) {
            listener.onPriceUpdated(changePercent, state);
        }
    }

    public final void updateText() {
        // With the name "ABC", a change of 2.5 renders as "ABC +2.5%" and -1.5 as "ABC -1.5%". The
        // minus sign comes from the number itself, which is printed in Java's default double form.
        if (changePercent > 0) {
            setTextColor(getResources().getColor(upColor));
            setText(String.format("%s +%s%s", name, changePercent, "%"));
        } else if (changePercent < 0) {
            setTextColor(getResources().getColor(downColor));
            setText(String.format("%s %s%s", name, changePercent, "%"));
        } else {
            // A zero change renders as "ABC -.--" in the flat color, unless the state is "L" in
            // any case. In that state it renders as "ABC 0.0%" in the up color.
            if(!"L".equalsIgnoreCase(state)){
                setTextColor(getResources().getColor(flatColor));
                setText(String.format("%s -.--", name));
            }else {
                setTextColor(getResources().getColor(upColor));
                setText(String.format("%s %s%s", name, changePercent, "%"));
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // super is not called, so the listener passed in is only stored for getClickListener and
        // is not attached to the view.
        this.clickListener = l;
    }

    public static OnClickListener getClickListener(StockTextView view) {
        return view.clickListener;
    }


}
