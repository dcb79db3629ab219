/*
 * A compact index header showing the price and change line, the counts of rising, flat and falling
 * members, and a ProportionView bar for those counts. It receives quotes from StockPoller, stores
 * each non-null one and redraws through refresh. It subscribes when attached or made visible, and
 * unsubscribes when detached or hidden. Clicks on the right part go to an
 * IndexTopLayoutClickListener built with this layout. stockId starts as "" and is not assigned
 * anywhere in this class.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.stock.ui.listeners.IndexTopLayoutClickListener;
import stock.model.StockQuote;
import stock.poll.StockPoller;

public class IndexTopSuspensionLayout extends FrameLayout implements StockPoller.StockListener {

    public TextView priceView;
    public TextView changeView;
    public TextView upCountView;
    public TextView downCountView;
    public TextView flatCountView;
    public ProportionView proportionView;

    public StockQuote quote;
    public String stockId = "";

    public IndexTopSuspensionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTopSuspensionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(R.layout.layout_index_top_suspension, this);
        bindViews(container);
    }

    /**
     * The refresh call at the end returns at once during construction, because quote is still null
     * at that point.
     */
    public final void bindViews(View container) {
        priceView = (TextView) container.findViewById(R.id.stock_prise);
        changeView = (TextView) container.findViewById(R.id.tv_index_change);
        container.findViewById(R.id.right_part).setOnClickListener(new IndexTopLayoutClickListener(this));
        upCountView = (TextView) container.findViewById(R.id.up_count);
        flatCountView = (TextView) container.findViewById(R.id.flat_count);
        downCountView = (TextView) container.findViewById(R.id.down_count);
        proportionView = (ProportionView)container.findViewById(R.id.proportion_up_down);
        refresh();
    }

    /**
     * The colour rule is: above 0 is red with the up string, below 0 is green with the down
     * string. At exactly 0, a status other than "L" gives the value_zero colour and the down
     * string, while "L" gives red and the up string. priceDiff and changePercent go into the
     * format strings unformatted.
     */
    public final void refresh() {
        if (quote == null) return;

        upCountView.setText(String.format("涨 %s", quote.numUp));
        downCountView.setText(String.format("跌 %s", quote.numDown));
        flatCountView.setText(String.format("平 %s", quote.numFlat));
        proportionView.setValues(quote.numUp, quote.numFlat, quote.numDown);
        int color;
        String content;
        if (quote.changePercent > 0) {
            color = getResources().getColor(R.color.red);
            content = getContext().getString(R.string.index_change_up, quote.priceDiff, quote.changePercent);
        } else if (quote.changePercent < 0) {
            color = getResources().getColor(R.color.green);
            content = getContext().getString(R.string.index_change_down, quote.priceDiff, quote.changePercent);
        } else {//停牌
            if (!"L".equals(quote.status)) {
                color = getResources().getColor(R.color.value_zero);
                content = getContext().getString(R.string.index_change_down, quote.priceDiff, quote.changePercent);
            } else {
                color = getResources().getColor(R.color.red);
                content = getContext().getString(R.string.index_change_up, quote.priceDiff, quote.changePercent);
            }
        }
        priceView.setTextColor(color);
        // lastPrice is shown through string concatenation, with no price formatting.
        priceView.setText(quote.lastPrice + "");
        changeView.setTextColor(color);
        changeView.setText(content);

    }

    @Override
    public String getStockId() {
        return stockId;
    }

    public final void subscribe() {
        StockPoller.getInstance().addListener(this);
    }

    public final void unsubscribe() {
        StockPoller.getInstance().removeListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribe();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unsubscribe();
    }

    @Override
    public void onQuote(StockQuote quote) {
        if (quote != null) {
            this.quote = quote;
            refresh();
        }
    }

    /**
     * This fires for visibility changes of this view or of any ancestor (changedView). Whenever
     * the reported visibility is not VISIBLE, the view unsubscribes, so hidden headers stop
     * receiving polled quotes.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) subscribe(); else unsubscribe();
    }
}
