/*
 * Shows a live quote header for one stock: price, change, open, high, low, turnover rate and two
 * large amounts. Quotes arrive through onQuote from the shared StockInfoPoller, or directly
 * through setStock, and both store the quote in stockInfo and call refreshView to repaint every
 * field. The view subscribes to the poller when it is attached, made visible or given a stock, and
 * unsubscribes when it is detached or hidden. refreshView sets isLive first, because the colour
 * and placeholder helpers read it.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.stock.ui.listeners.StockTopInfoClickListener;
import stock.model.StockQuote;
import stock.poll.StockInfoPoller;
import app.util.CountFormatUtils;
import app.util.DensityUtils;
import app.util.ViewUtils;

/**
 * Number views are filled from stockInfo. isLive is true only when the quote status is "L"; any
 * other status greys the fields out with "-.--".
 */
public class StockTopInfoLayout extends FrameLayout implements StockInfoPoller.StockInfoListener {
    public TextView priceView;
    public TextView changeView;
    public TextView openView;
    public TextView highView;
    public TextView lowView;
    public TextView turnoverRateView;
    public TextView amountView;
    public TextView volumeView;
    public String stockId;
    public StockQuote stockInfo;
    public boolean isLive;
    public LayoutInflater inflater;
    public StockTopClickListener clickListener;
    /**
     * Width budget for the amount fields, set to 40dp in pixels by initView.
     */
    public int textMaxWidth;
    /**
     * Scratch paint reused by fitTextToWidth, so trial text sizes never touch the view's own
     * paint.
     */
    public TextPaint measurePaint = new TextPaint();

    public StockTopInfoLayout(Context context) {
        this(context, null);
    }

    public StockTopInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockTopInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public final void initView() {
        View root = inflater.inflate(R.layout.layout_stock_top_info, this);
        // The click handler is attached to the inflated root, which is this layout itself, because
        // inflate attaches to this.
        root.setOnClickListener(new StockTopInfoClickListener(this));
        priceView = root.findViewById(R.id.tv_stock_price);
        changeView = root.findViewById(R.id.tv_stock_change);
        openView = root.findViewById(R.id.tv_stock_open);
        highView = root.findViewById(R.id.tv_stock_high);
        lowView = root.findViewById(R.id.tv_stock_low);
        turnoverRateView = root.findViewById(R.id.tv_stock_turnover);
        amountView = root.findViewById(R.id.tv_stock_amount);
        volumeView = root.findViewById(R.id.tv_stock_circ_mc);
        textMaxWidth = DensityUtils.dpToPx(getContext(), 40.0F);
    }

    public void setStockTopClickLinsener(StockTopClickListener clickLinsener) {
        this.clickListener = clickLinsener;
    }

    /**
     * Colours a price against a reference, which here is the previous close. Below it is green,
     * above it is red, and equal is black; for example, an open of 10.5 against a close of 10.0
     * shows red.
     */
    public final void setColoredValue(TextView textView, double value, double stock) {
        if (stock < value) {
            textView.setTextColor(getResources().getColor(R.color.diff_green));
        } else if (stock > value) {
            textView.setTextColor(getResources().getColor(R.color.diff_red));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_black));
        }
        textView.setText("" + ViewUtils.formatPrice(stock));
    }

    public void refreshView() {
        if (stockInfo == null) {
            return;
        }
        // This must run before the helpers below, since setChangeColor, setPrice and setScaledText
        // all read isLive.
        isLive = "L".equalsIgnoreCase(stockInfo.status);
        setPrice(priceView, stockInfo.lastPrice, stockInfo.changePercent);
        setChangeColor(changeView, stockInfo.changePercent);
        setChangeText(stockInfo.changePercent, ViewUtils.formatPrice(stockInfo.priceDiff), ViewUtils.formatPrice(stockInfo.changePercent));
        setColoredValue(openView, stockInfo.previousClose, stockInfo.openPrice);
        setColoredValue(highView, stockInfo.previousClose, stockInfo.highPrice);
        setColoredValue(lowView, stockInfo.previousClose, stockInfo.lowPrice);
        turnoverRateView.setText(ViewUtils.formatPrice(stockInfo.turnoverRate) + "%");

        Log.i("StockTopInfoLayout", "setView: amt = " + stockInfo.amount + " cmc = " + stockInfo.circulatingMarketCap);
        setScaledText(amountView, stockInfo.amount, textMaxWidth);
        setScaledText(volumeView, stockInfo.circulatingMarketCap, textMaxWidth);

        // Suspended quotes overwrite the values just drawn with grey "-.--". The two amount fields
        // were already blanked by setScaledText.
        if (!isLive) {
            setTextForStockStop(openView);
            setTextForStockStop(highView);
            setTextForStockStop(lowView);
            setTextForStockStop(turnoverRateView);
        }
    }

    /**
     * A positive change prefixes both parts with "+". Text longer than 12 characters drops to
     * 10sp: "+1.23 +0.56%" is exactly 12 and stays at 13sp, while "+12.34 +5.67%" shrinks.
     */
    public final void setChangeText(double change, String price, String changeRate) {
        String changeText;
        if (change > 0) {
            changeText = String.format("+%s +%s%s", price, changeRate, "%");
        } else {
            changeText = String.format("%s %s%s", price, changeRate, "%");
        }
        changeView.setText(changeText);
        if (changeText.length() > 12) {
            changeView.setTextSize(10);
        } else {
            changeView.setTextSize(13);
        }
    }

    /**
     * A zero change is red while trading is live and black otherwise, so a flat but active stock
     * still reads as "up" coloured.
     */
    public final void setChangeColor(TextView textView, double changeRate) {
        int color;
        if (changeRate < 0) {
            color = getResources().getColor(R.color.diff_green);
        } else if (changeRate > 0) {
            color = getResources().getColor(R.color.diff_red);
        } else if (isLive) {
            color = getResources().getColor(R.color.diff_red);
        } else {
            color = getResources().getColor(R.color.text_black);
        }
        textView.setTextColor(color);
    }

    public final void setPrice(TextView textView, double price, double changeRate) {
        setChangeColor(priceView, changeRate);
        priceView.setText("" + ViewUtils.formatPrice(price));
        // When not live, grey overrides the change colour applied just above.
        if (!isLive) {
            priceView.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    private void setTextForStockStop(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.grey));
        textView.setText("-.--");
    }

    /**
     * The sign is dropped with Math.abs before formatting. When not live, the text becomes "-.--"
     * without changing its colour or size.
     */
    public final void setScaledText(TextView view, double count, int maxWidth) {
        if (!isLive) {
            view.setText("-.--");
            return;
        }
        String formatted = CountFormatUtils.formatSignedCount(Double.valueOf(Math.abs(count)));
        fitTextToWidth(view, formatted, maxWidth);
    }

    /**
     * Lowers the font size one pixel at a time until the text fits in maxWidth minus horizontal
     * padding, then applies that size in pixel units. For example, with 80px available and 4px
     * padding on each side, the text must measure at most 72px. If the padding leaves no room, the
     * method returns before setting any text, so the old text stays.
     */
    public final void fitTextToWidth(TextView view, String text, int maxWidth) {
        int availableWidth = maxWidth - view.getPaddingLeft() - view.getPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        // Copying the view's paint each call restarts the search from the view's current size
        // rather than a previous trial size.
        measurePaint.set(view.getPaint());
        float textSize = measurePaint.getTextSize();
        // Shrink the text size until the text fits into the available width
        while (measurePaint.measureText(text) > availableWidth) {
            textSize -= 1f;
            measurePaint.setTextSize(textSize);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setText(text);
    }


    public final void register() {
        StockInfoPoller.getInstance().addListener(this);
    }

    public final void unregister() {
        StockInfoPoller.getInstance().removeListener(this);
    }

    @Override
    public void onQuote(StockQuote quote) {
        if (quote != null) {
            Log.i("onStockChange", "onStockChange: " + quote.lastPrice);
            stockInfo = quote;
            refreshView();
        }
    }

    @Override
    public String getStockId() {
        return stockId;
    }

    /**
     * The id is stored even when the quote is null, and the view then subscribes so that later
     * polled quotes can fill it in.
     */
    public void setStock(StockQuote stockInfo, String stockId) {
        this.stockId = stockId;
        if (stockInfo != null) {
            this.stockInfo = stockInfo;
            refreshView();
        }
        register();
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
        if (visibility == View.VISIBLE) {
            register();
        } else {
            unregister();
        }
    }

    public interface StockTopClickListener {
        void onClick();
    }
}
