/*
 * Compact stock chip that shows a name together with either a colored change percent or an up or
 * down marker, depending on the trading state. bind stores the stock fields and the listener,
 * draws once and registers with the PreOpenQuotePoller singleton. onQuote then replaces the change
 * and state, redraws, and passes both values to the OnPriceChangeListener. Registration follows
 * attach, detach and visibility, but adding is skipped when the autoRefresh attribute is false, so
 * the bound values then stay fixed. Clicks go to a StockTextClickListener built with the layout,
 * and getLayoutStockId gives outside code the id.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import stock.model.RelatedStock;
import stock.poll.PreOpenQuotePoller;
import app.stock.ui.listeners.StockTextClickListener;

public class StockTextLayout extends LinearLayout implements PreOpenQuotePoller.PreOpenQuoteListener {

    public interface OnPriceChangeListener {
        void onPriceChanged(double changePercent, String state);
    }

    public TextView nameView, changeView;
    public View upView, downView, limitView;
    public ImageView arrowIcon;

    public String stockId;
    public String name;
    /**
     * Compared without regard to case: "L" shows the percent, "U" shows upView, and any other
     * value, including null, shows downView.
     */
    public String state;
    public String code;
    public double changePercent;
    public OnPriceChangeListener listener;
    public boolean autoRefresh;

    public StockTextLayout(Context context) {
        this(context, null);
    }

    public StockTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(new StockTextClickListener(this));
        initViews(attrs, context);
    }

    public static String getLayoutStockId(StockTextLayout layout) {
        return layout.stockId;
    }

    public final void initViews(AttributeSet attrs, Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StockTextLayout);
        // Reads index 0 of the StockTextLayout styleable. When the attribute is absent it defaults
        // to true, so the chip refreshes automatically unless the XML turns this off.
        autoRefresh = a.getBoolean(0, true);
        // recycle returns the TypedArray to the pool, so it must not be read after this line.
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_stock_text, this);
        nameView = (TextView) findViewById(R.id.stock_text_name);
        limitView = findViewById(R.id.word_trade_stop);
        changeView = (TextView) findViewById(R.id.stock_change_percent_view);
        arrowIcon = (ImageView) findViewById(R.id.stock_arrow_icon);
        upView = findViewById(R.id.btn_blue_left);
        downView = findViewById(R.id.btn_blue_middle);
    }

    public void bind(String stockId, String name, double changePercent, String code, String state
            , OnPriceChangeListener listener) {
        this.stockId = stockId;
        this.name = name;
        this.changePercent = changePercent;
        this.code = code;
        this.state = state;
        this.listener = listener;
        // The chip is drawn from the bound values before registering, so it shows them until the
        // first quote arrives.
        updateView();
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
        // With autoRefresh false no listener is added, but unregister still calls removeListener.
        if (autoRefresh)
            PreOpenQuotePoller.getInstance().addListener(this);
    }

    public final void unregister() {
        PreOpenQuotePoller.getInstance().removeListener(this);
    }

    @Override
    public void onQuote(RelatedStock stock) {
        // Values from the quote overwrite the bound ones, and the next bind overwrites them in
        // turn.
        this.changePercent = stock.change;
        this.state = stock.status;
        updateView();
        // The listener is called after the redraw and receives the updated change and state.
        if (listener != null) {
            listener.onPriceChanged(changePercent, state);
        }
    }

    public final void updateView() {
        nameView.setText(name);
        if("L".equalsIgnoreCase(state)){
            limitView.setVisibility(VISIBLE);
            upView.setVisibility(GONE);
            downView.setVisibility(GONE);
            // In state "L" the sign of the change picks the background, text color and arrow. For
            // example, 1.234 shows "+1.23%" in rise colors, -0.5 shows "-0.50%", and exactly 0
            // shows "0.00%" with the flat background and no arrow; the format uses the default
            // locale.
            if (changePercent > 0) {
                this.setBackgroundResource(R.color.stock_rise_bg);
                changeView.setTextColor(getResources().getColor(R.color.stock_rise));
                changeView.setText(String.format("%+.2f%%", changePercent));
                arrowIcon.setBackgroundResource(R.drawable.ic_stock_rise);
            } else if (changePercent < 0) {
                this.setBackgroundResource(R.color.stock_fall_bg);
                changeView.setTextColor(getResources().getColor(R.color.stock_fall));
                changeView.setText(String.format("%+.2f%%", changePercent));
                arrowIcon.setBackgroundResource(R.drawable.ic_stock_fall);
            } else {
                this.setBackgroundResource(R.color.stock_flat_bg);
                changeView.setTextColor(getResources().getColor(R.color.stock_plain_text));
                changeView.setText("0.00%");
                arrowIcon.setBackground(null);
            }
        }else {
            // Outside state "L", only the stop marker is hidden and the closed background applied;
            // changeView and arrowIcon keep whatever they were last set to.
            limitView.setVisibility(GONE);
            this.setBackgroundResource(R.color.stock_closed_bg);
            if("U".equalsIgnoreCase(state)){
                upView.setVisibility(VISIBLE);
                downView.setVisibility(GONE);
            }else {
                upView.setVisibility(GONE);
                downView.setVisibility(VISIBLE);
            }
        }
    }
}
