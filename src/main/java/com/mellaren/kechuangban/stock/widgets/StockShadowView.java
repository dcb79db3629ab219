/*
 * One row for a related stock: inflates a layout with name, price, change and symbol texts and
 * fills them from a RelatedStock. bindStock records the symbol as stockId, draws the row and
 * registers the view with the QuotePoller singleton, which can then push newer data through
 * onQuote. The view also registers on attach and unregisters on detach.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import stock.model.RelatedStock;
import stock.poll.QuotePoller;

public class StockShadowView extends FrameLayout implements QuotePoller.QuoteListener {

    public TextView nameView, priceView, changeView, idView;
    /**
     * True when the latest status equals "L" exactly; the comparison is case-sensitive.
     */
    public boolean isLimitState;
    public String stockId;

    public StockShadowView(Context context) {
        this(context, null);
    }

    public StockShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_stock_shadow_view, this);
        initViews();
    }

    public final void initViews() {
        nameView = (TextView) findViewById(R.id.shadow_stock_name);
        priceView = (TextView) findViewById(R.id.shadow_stock_price);
        idView = (TextView) findViewById(R.id.stock_id_view);
        changeView = (TextView) findViewById(R.id.shadow_stock_change);
    }

    public void bindStock(RelatedStock stock) {
        if (stock == null) {
            return;
        }
        // stockId is set before register, so getStockId already returns the new symbol by the time
        // the view is added as a listener.
        stockId = stock.symbol;
        setView(stock);
        // Both bindStock and onAttachedToWindow call register, and each call passes this view to
        // addListener.
        register();
    }

    @Override
    public String getStockId() {
        return stockId;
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

    public final void register() {
        QuotePoller.getInstance().addListener(this);
    }

    public final void unregister() {
        QuotePoller.getInstance().removeListener(this);
    }

    @Override
    public void onQuote(RelatedStock stock) {
        setView(stock);
    }

    public void setView(RelatedStock stock) {
        isLimitState = "L".equals(stock.status);
        nameView.setText(stock.name);
        // String concatenation prints the double in Java's default form, with no fixed number of
        // decimals; for example, 12.5 prints as "12.5" and 10.0 as "10.0".
        priceView.setText(stock.lastPrice + "");
        idView.setText(stock.symbol);
        setPercentText(changeView, stock.change);
    }

    public final void setPercentText(TextView textView, double change) {
        String text;
        int color;
        // A change of exactly 0 takes the rise branch, so 0.0 shows as "+0.0%" in the rise color.
        // For -1.25 the output is "-1.25%", because the minus sign comes from the number itself.
        if (change < 0) {
            color = getResources().getColor(R.color.stock_fall);
            text = String.format("%s%s", change, "%");
        } else {
            color = getResources().getColor(R.color.stock_rise);
            text = String.format("+%s%s", change, "%");
        }
        textView.setTextColor(color);
        textView.setText(text);
    }

}
