/*
 * A header panel for one index quote. It shows the last price, a change summary, high, low and
 * open colored against the previous close, the turnover rate, and two large amounts. A quote
 * arrives through setStock or through StockPoller's onQuote callback. The latest one is kept in
 * quote, and refresh redraws every view from it. The layout registers with the poller in setStock
 * and when attached to a window, and removes itself when detached. When the quote status is not
 * "L", refresh treats the index as not trading: the price turns the suspended color, the amounts
 * show "-.--", and high, low, turnover rate and open are blanked.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import stock.model.StockQuote;
import stock.poll.StockPoller;
import app.util.CountFormatUtils;
import app.util.DensityUtils;
import app.util.ViewUtils;

public class IndexTopInfoLayout extends FrameLayout implements StockPoller.StockListener {

    public TextView priceView;
    public TextView changeSummary;
    public TextView changePctView;
    public StockQuote quote;
    public String stockId;
    public TextView highView;
    public TextView lowView;
    public TextView openView;
    public TextView turnoverView;
    public TextView volumeView;
    public LayoutInflater inflater;
    public boolean trading;

    public IndexTopInfoLayout(Context context) {
        this(context, null);
    }

    public IndexTopInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTopInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        bindViews();
    }

    public final void bindViews() {
        View container = inflater.inflate(R.layout.layout_index_top_info, this);
        priceView = (TextView) container.findViewById(R.id.stock_prise);
        changeSummary = (TextView) container.findViewById(R.id.stock_daychange);
        highView = (TextView) container.findViewById(R.id.max_price);
        lowView = (TextView) container.findViewById(R.id.min_price);
        changePctView = (TextView) container.findViewById(R.id.percent_change);
        openView = (TextView) container.findViewById(R.id.today_open);
        turnoverView = (TextView) container.findViewById(R.id.dealnum);
        volumeView = (TextView) container.findViewById(R.id.vipacc);
    }

    /**
     * A null quote keeps the previously stored one, so refresh redraws the last known data, or
     * does nothing if no quote has arrived yet.
     */
    public void setStock(String id, StockQuote quote) {
        stockId = id;
        if (quote != null) {
            this.quote = quote;
        }
        refresh();
        subscribe();
    }

    /**
     * This reads trading as set by the latest refresh, so it only gives correct output after
     * refresh has assigned it. The sign is removed with Math.abs before formatting.
     */
    public final void setAbsValue(TextView view, double value) {
        if (trading) fitText(view, CountFormatUtils.formatSignedCount(Math.abs(value)));
        else view.setText("-.--");
    }

    /**
     * The colour comes from the sign of change, where zero counts as red. When the index is not
     * trading, that colour is then overwritten with the suspended colour.
     */
    public final void setPrice(double price, double change) {
        setColorByValue(priceView, change);
        priceView.setText(ViewUtils.formatPrice(price) + "");
        if (!trading) priceView.setTextColor(getResources().getColor(R.color.price_suspended));
    }

    /**
     * Only a negative value is green; zero and positive values are red.
     */
    public final void setColorByValue(TextView view, double compare) {
        view.setTextColor(compare < 0 ? getResources().getColor(R.color.green) : getResources().getColor(R.color.red));
    }

    /**
     * For example, with a previous close of 10.0: a high of 10.5 shows red, 9.8 shows green, and
     * 10.0 shows the value_zero colour.
     */
    public final void setColoredValue(TextView view, double compare, double value) {
        view.setTextColor(value < compare ? getResources().getColor(R.color.green) :
                value > compare ? getResources().getColor(R.color.red) : getResources().getColor(R.color.value_zero));
        view.setText(CountFormatUtils.formatCount(value) + "");
    }

    /**
     * A changePercent of exactly 0 uses the down string. Text longer than 14 characters drops to
     * 10sp and anything else goes to 13sp, so the size is reset on every refresh.
     */
    public final void setChangeSummary(double changePercent, String s1, String s2) {
        String text = changePercent > 0 ? getResources().getString(R.string.stock_change_up, s1, s2) :
                getResources().getString(R.string.stock_change_down, s1, s2);
        changeSummary.setText(text);
        if (text.length() > 14) {
            changeSummary.setTextSize(10.f);
        } else {
            changeSummary.setTextSize(13.f);
        }
    }

    /**
     * The font shrinks one pixel at a time until the text fits 50dp minus the horizontal padding.
     * For example, at density 3, 50dp is 150 px; with 10 px of padding on each side the limit is
     * 130 px. The measuring uses a copy of the paint, so the view only changes once, in the final
     * setTextSize call.
     */
    public final void fitText(TextView textView, String text) {
        // Preserve padding
        final int width = DensityUtils.dpToPx(getContext(),50.0f) -// 最大长度
            textView.getPaddingLeft() -
            textView.getPaddingRight();
        if (width <= 0) {
            return;
        }
        final TextPaint textPaint = new TextPaint(textView.getPaint());
        float fontSize = textPaint.getTextSize();
        while (textPaint.measureText(text) > width) {
            textPaint.setTextSize(--fontSize);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setText(text);
    }

    public void refresh() {
        if (quote == null) return;

        // trading has to be assigned first, because setPrice and setAbsValue read it.
        trading = "L".equals(quote.status);
        setColorByValue(changeSummary, quote.changePercent);
        // price and diff and (%)
        setPrice(quote.lastPrice, quote.changePercent);
        // Both priceDiff and changePercent pass through formatPrice before they are put into the
        // summary string.
        setChangeSummary(quote.changePercent, ViewUtils.formatPrice(quote.priceDiff), ViewUtils.formatPrice(quote.changePercent));
        // other info
        setColoredValue(highView, quote.previousClose, quote.highPrice);
        // highView, lowView and openView are all compared with previousClose, not with lastPrice.
        setColoredValue(lowView, quote.previousClose, quote.lowPrice);
        changePctView.setText(ViewUtils.formatPrice(quote.turnoverRate) + "%");
        setColoredValue(openView, quote.previousClose, quote.openPrice);// 今开
        setAbsValue(turnoverView, quote.amount);
        setAbsValue(volumeView, quote.marketCap);

        // 停牌处理
        if (!trading) {
            // These calls run after the values were written above, so in the suspended case the
            // "-.--" placeholders replace them.
            setTextForStockStop(highView);
            setTextForStockStop(lowView);
            setTextForStockStop(changePctView);
            setTextForStockStop(openView);
        }
    }

    /**
     * 停牌情况下TextView显示
     */
    private void setTextForStockStop(TextView v) {
        v.setTextColor(getResources().getColor(R.color.value_zero));
        v.setText("-.--");
    }

    @Override
    public String getStockId() {
        return stockId;
    }

    public final void subscribe(){
        StockPoller.getInstance().addListener(this);
    }

    public final void unsubscribe(){
        StockPoller.getInstance().removeListener(this);
    }


    /**
     * Attaching registers with the poller and detaching removes the listener, so a view that is
     * off screen gets no updates.
     */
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

    /**
     * Null quotes are ignored, and the last good data stays on screen.
     */
    @Override
    public void onQuote(StockQuote quote) {
        if (quote != null) {
            this.quote = quote;
            refresh();
        }
    }
}
