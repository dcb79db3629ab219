/*
 * Shows one ranked stock with its name, code, rank and coloured change rate, updated from the
 * shared QuotePoller. The view subscribes while it is attached and visible. Each onQuote stores
 * the quote's lastPrice as rank, change as changeRate and status as marketState, repaints through
 * refreshView, then forwards the values to an optional RankChangeListener. The rank and rate text
 * show nothing useful until a quote arrives.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.stock.ui.listeners.StockUpRankClickListener;
import stock.model.RelatedStock;
import stock.poll.QuotePoller;
import app.util.ViewUtils;

/**
 * stockId starts empty rather than null and is returned to the poller through getStockId.
 */
public class StockUpRankLayout extends FrameLayout implements QuotePoller.QuoteListener {
    public String stockId = "";
    public TextView changeRateView;
    public TextView nameView;
    public TextView codeView;
    public TextView rankView;
    public LayoutInflater inflater;
    public double rank;
    public double changeRate;
    public String marketState;
    public RankChangeListener listener;

    public StockUpRankLayout(Context context) {
        this(context, null);
    }

    public StockUpRankLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockUpRankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The click listener is set on the layout itself before inflation, so taps anywhere on the
        // row reach it.
        this.setOnClickListener(new StockUpRankClickListener(this));
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Static accessor returning the given layout's stockId.
     */
    public static String stockIdOf(StockUpRankLayout layout) {
        return layout.stockId;
    }

    public final void initView() {
        View root = inflater.inflate(R.layout.layout_stock_up_rank, this);
        nameView = root.findViewById(R.id.tv_stock_name);
        codeView = root.findViewById(R.id.tv_stock_code);
        rankView = root.findViewById(R.id.tv_stock_rank);
        changeRateView = root.findViewById(R.id.tv_stock_rate);
        // This first repaint runs with defaults: rate 0 and null state, which give grey "-.--",
        // and a rank of 0, which shows as "0.0".
        refreshView();
    }

    public final void refreshView() {
        String rateText;
        int color;
        // Positive rates get a "+" and red; negative rates rely on the formatted number for their
        // sign and are green. A zero rate is "+0…%" in red only when the state is "L", and
        // otherwise grey "-.--".
        if (changeRate > 0) {
            color = getResources().getColor(R.color.diff_red_core);
            rateText = String.format("+%s%%", ViewUtils.formatPrice(changeRate));
        } else if (changeRate < 0) {
            color = getResources().getColor(R.color.diff_green);
            rateText = String.format("%s%%", ViewUtils.formatPrice(changeRate));
        } else {
            if (!"L".equalsIgnoreCase(marketState)) {
                color = getResources().getColor(R.color.grey_text);
                rateText = "-.--";
            } else {
                color = getResources().getColor(R.color.diff_red_core);
                rateText = String.format("+%s%%", ViewUtils.formatPrice(changeRate));
            }
        }
        // String.valueOf on a double always shows a decimal part, for example 3.0 shows as "3.0".
        rankView.setText(String.valueOf(rank));
        changeRateView.setText(rateText);
        changeRateView.setTextColor(color);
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

    public final void register() {
        QuotePoller.getInstance().addListener(this);
    }

    public final void unregister() {
        QuotePoller.getInstance().removeListener(this);
    }

    @Override
    public String getStockId() {
        return stockId;
    }

    @Override
    public void onQuote(RelatedStock stockInfo) {
        this.rank = stockInfo.lastPrice;
        this.changeRate = stockInfo.change;
        this.marketState = stockInfo.status;
        refreshView();
        if (listener != null) {
            listener.onValueChanged(stockInfo.lastPrice, stockInfo.change);
        }
    }

    public interface RankChangeListener {
        void onValueChanged(double rank, double change);
    }
}
