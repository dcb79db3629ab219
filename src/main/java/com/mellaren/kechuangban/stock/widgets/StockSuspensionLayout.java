/*
 * Quote panel for one stock that shows the last price and a formatted change line, both colored by
 * direction. It listens to the StockInfoPoller singleton while attached and visible. onQuote
 * stores each non-null StockQuote, and updateView redraws from that stored copy. A status of "L",
 * or a report of no network, hides the change view, while the price and detail texts keep
 * updating.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import stock.model.StockQuote;
import stock.poll.StockInfoPoller;
import app.util.NetworkUtils;

public class StockSuspensionLayout extends FrameLayout implements StockInfoPoller.StockInfoListener {

    public LayoutInflater inflater;
    public Context context;

    public TextView priceView, changeView,detailView;
    public boolean isSuspended;
    /**
     * Not assigned anywhere in this class; getStockId returns whatever outside code has stored
     * here.
     */
    public String stockId;
    public StockQuote stockData;

    /**
     * Both constructors take an AttributeSet, so the view is built from XML or with an explicitly
     * supplied set.
     */
    public StockSuspensionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockSuspensionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        View root = inflater.inflate(R.layout.layout_stock_suspension, this);

        priceView = (TextView) root.findViewById(R.id.suspension_price);
        changeView = (TextView) root.findViewById(R.id.suspension_change);
        detailView = (TextView) root.findViewById(R.id.stock_change_detail_view);

    }

    public final void registerListener() {
        StockInfoPoller.getInstance().addListener(this);
    }

    public final void unregisterListener() {
        StockInfoPoller.getInstance().removeListener(this);
    }

    @Override
    public String getStockId() {
        return stockId;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterListener();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This callback also fires when an ancestor's visibility changes, and visibility then
        // belongs to changedView. VISIBLE registers with the poller and any other value
        // unregisters, on top of the attach and detach handling.
        if (visibility == VISIBLE) {
            registerListener();
        } else {
            unregisterListener();
        }
    }

    @Override
    public void onQuote(StockQuote stockData) {
        if (stockData == null) {
            return;
        }
        this.stockData = stockData;
        updateView();
    }

    public final void updateView() {
        // The field is read into a local once, so every branch below works on the same quote.
        StockQuote stockData = this.stockData;
        if (stockData == null) {
            return;
        }
        isSuspended = "L".equals(stockData.status);
        // INVISIBLE rather than GONE keeps the change view's space, so the other texts do not
        // move. The view is hidden for status "L" or when NetworkUtils.isNetworkAvailable returns
        // false.
        changeView.setVisibility(isSuspended || !NetworkUtils.isNetworkAvailable(getContext()) ? INVISIBLE : VISIBLE);
        String text;
        int color;
        if (stockData.changePercent > 0) {
            color = context.getResources().getColor(R.color.stock_rise);
            // Each format string receives priceDiff first and changePercent second.
            text = getContext().getString(R.string.index_change_up, stockData.priceDiff, stockData.changePercent);
        } else if (stockData.changePercent < 0) {
            color = context.getResources().getColor(R.color.stock_fall);
            text = getContext().getString(R.string.index_change_down, stockData.priceDiff, stockData.changePercent);
        } else {
            // A zero change is drawn in flat gray with the down string unless the stock is in
            // state "L". In state "L" it uses the rise color and the up string.
            if (!isSuspended) {
                color = context.getResources().getColor(R.color.stock_flat_gray);
                text = getContext().getString(R.string.index_change_down, stockData.priceDiff, stockData.changePercent);
            } else {
                color = context.getResources().getColor(R.color.stock_rise);
                text = getContext().getString(R.string.index_change_up, stockData.priceDiff, stockData.changePercent);
            }
        }

        priceView.setTextColor(color);
        // Concatenation prints the price in Java's default double form; for example, 8.0 prints as
        // "8.0".
        priceView.setText(stockData.lastPrice + "");

        detailView.setTextColor(color);
        detailView.setText(text);
    }

}
