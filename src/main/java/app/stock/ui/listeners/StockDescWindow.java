/*
 * Popup panel that shows a quote's figures in a full-width, wrap-content window with a transparent
 * background. The constructor inflates the layout and wires the two close controls; when a quote
 * is given, it also binds the text views and fills them. show places the panel under an anchor and
 * slides it in, or closes it at once if it is already showing. dismiss slides it out through
 * SlideAnimationHelper, and StockDescAnimationCallback ends with dismissNow; isDismissing blocks
 * repeated dismissals in between. The formatting helpers share one rule: a zero value prints
 * "-.--" unless the quote's status is "L", compared case-insensitively.
 */
package app.stock.ui.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import stock.model.StockQuote;
import app.util.CountFormatUtils;
import app.util.DensityUtils;
import app.util.SlideAnimationHelper;
import app.util.StringUtils;
import app.util.ViewUtils;

public class StockDescWindow extends PopupWindow {

    public Context context;

    public View contentView;

    public LinearLayout container;

    public int displayMode;

    /**
     * Set in setData from the quote status. When true, the helpers print zero values as numbers
     * instead of "-.--", and setColoredValue applies its comparison color.
     */
    public boolean isLong;

    /**
     * Filled in bindViews. What each view shows is decided by setData, not by its name; for
     * example, nameText gets upPrice and priceText gets downPrice.
     */
    public TextView nameText, priceText, changeRateText, changeText, rangeText, volumeText,
            turnoverRateText, openText, highText, lowText, ratioText, lotsText, turnoverText,
            peText, pbText, marketCapText;

    /**
     * True only while the slide-out animation runs.
     */
    public boolean isDismissing = false;

    /**
     * setup runs after context is stored, because it inflates the layout and resolves colors
     * through it.
     */
    public StockDescWindow(Context context, int displayMode, StockQuote stockQuote) {
        super(context);

        this.context = context;

        this.displayMode = displayMode;
        setup(stockQuote);
        Log.i("StockDescWindow", "StockDescWindow: ");
    }

    /**
     * Static setter used by StockDescAnimationCallback; it returns the value it stored.
     */
    public static boolean setDismissing(StockDescWindow window, boolean dismissing) {
        window.isDismissing = dismissing;
        return dismissing;
    }

    /**
     * The content view must be inflated and set before bindViews looks up its children. container
     * is fetched here because show and dismiss pass it to the slide animation. The non-null
     * background, outside-touchable and focusable settings let the popup react to touches outside
     * it and to key events.
     */
    public final void setup(StockQuote stockQuote) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.stock_desc_layout, null);
        setContentView(contentView);

        // With a null quote the layout shows as inflated, and the text view fields stay null
        // because bindViews never runs.
        if (stockQuote != null) bindViews(stockQuote);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        container = contentView.findViewById(R.id.container);

        setOutsideTouchable(true);
        setFocusable(true);

        contentView.findViewById(R.id.ivClose).setOnClickListener(new StockDescCloseListener(this));
        contentView.findViewById(R.id.btnClose).setOnClickListener(new StockDescCancelListener(this));
    }

    /**
     * Looks up all sixteen text views before calling setData, which writes to every one of them.
     */
    public final void bindViews(StockQuote stockQuote) {
        nameText = contentView.findViewById(R.id.item_name_text);
        priceText = contentView.findViewById(R.id.item_price_text);
        changeRateText = contentView.findViewById(R.id.item_change_rate_text);
        changeText = contentView.findViewById(R.id.item_change_text);
        rangeText = contentView.findViewById(R.id.item_range_text);
        volumeText = contentView.findViewById(R.id.item_volume_text);
        turnoverRateText = contentView.findViewById(R.id.item_turnover_rate_text);
        openText = contentView.findViewById(R.id.item_open_text);
        highText = contentView.findViewById(R.id.item_high_text);
        lowText = contentView.findViewById(R.id.item_low_text);
        ratioText = contentView.findViewById(R.id.item_ratio_text);
        lotsText = contentView.findViewById(R.id.item_lots_text);
        turnoverText = contentView.findViewById(R.id.item_turnover_text);
        peText = contentView.findViewById(R.id.item_pe_text);
        pbText = contentView.findViewById(R.id.item_pb_text);
        marketCapText = contentView.findViewById(R.id.item_market_cap_text);

        setData(stockQuote);
    }

    public void setData(StockQuote stockQuote) {
        Log.i("StockDescWindow", "setData: ");
        // Set first because every helper below reads isLong to decide how a zero value is printed.
        isLong = "L".equalsIgnoreCase(stockQuote.status);

        nameText.setTextColor(context.getResources().getColor(R.color.red_current_price));
        nameText.setText(formatValue(stockQuote.upPrice));

        priceText.setTextColor(context.getResources().getColor(R.color.green_win));
        priceText.setText(formatValue(stockQuote.downPrice));

        setChangePercent(changeRateText, stockQuote.entrustRate);

        setColoredValue(changeText, stockQuote.volumeRatio, 1);

        // Three cases: a negative value prints "亏损", a positive one is formatted and shrunk to fit
        // 25 dp, and zero prints "-.--". For example, -3.2 gives "亏损" and 12.5 gives the formatted
        // price.
        double pe = stockQuote.peRate;
        if (pe < 0) {
            setTextOrDash(rangeText, "亏损");
        } else if (pe > 0) {
            fitText(rangeText, ViewUtils.formatPrice(pe), 25);
        } else {
            setTextOrDash(rangeText, "-.--");
        }

        // averagePrice is colored against previousClose, but only when isLong.
        setColoredValue(volumeText, stockQuote.averagePrice, stockQuote.previousClose);
        turnoverRateText.setText(formatValue(stockQuote.amplitude) + "%");

        setPlainAmount(openText, stockQuote.shares);
        setPlainAmount(highText, stockQuote.marketCap);

        double peRatio = stockQuote.peRatio;
        // Same three-way rule as above, but the formatted value is fitted to 40 dp instead of 25.
        if (peRatio < 0) {
            setTextOrDash(lowText, "亏损");
        } else if (peRatio > 0) {
            fitText(lowText, ViewUtils.formatPrice(peRatio), 40);
        } else {
            setTextOrDash(lowText, "-.--");
        }

        ratioText.setText(formatValue(stockQuote.bookValuePerShare));
        // Shown in lots of 100 with the 手 suffix; a volume of 25,000 becomes 250 before
        // formatCount.
        setLots(lotsText, stockQuote.volume);
        setPlainAmount(turnoverText, stockQuote.amount);
        setAmount(peText, stockQuote.totalShares);
        setAmount(pbText, stockQuote.circulatingMarketCap);
        marketCapText.setText(formatValue(stockQuote.priceToBook));
    }

    /**
     * Slides the content out and lets StockDescAnimationCallback call dismissNow at the end. A
     * call made while isDismissing is set returns without starting a second slide.
     */
    @Override
    public void dismiss() {
        if (isDismissing) return;
        boolean open = false;
        SlideAnimationHelper.animateSlide(open, contentView, container, new StockDescAnimationCallback(this));
    }

    /**
     * Closes immediately through PopupWindow, with no animation. It is used at the end of the
     * slide-out and when show is called on a panel that is already visible.
     */
    public void dismissNow() {
        super.dismiss();
    }

    /**
     * Acts as a toggle: a call while the panel is showing closes it without animation instead of
     * showing it again.
     */
    public void show(View anchorView, int xOff, int yOff) {
        if (!isShowing()) {
            // On API 24 and 25 the popup is placed below the anchor by its window location
            if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                int[] loc = new int[2];
                anchorView.getLocationInWindow(loc);
                // On this path x is fixed at 0, and xOff and yOff are not applied.
                showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, loc[1] + anchorView.getHeight());
            } else {
                showAsDropDown(anchorView, xOff, yOff);
            }
            boolean open = true;
            // The slide-in needs no callback; only the slide-out must remove the window when it
            // ends.
            SlideAnimationHelper.animateSlide(open, contentView, container, null);
        } else {
            dismissNow();
        }
    }

    /**
     * Zero becomes "-.--" unless isLong. Any non-zero value, including a negative one, goes
     * through ViewUtils.formatPrice.
     */
    public final String formatValue(double value) {
        if (isLong || value != 0) {
            return ViewUtils.formatPrice(value) + "";
        } else {
            return "-.--";
        }
    }

    /**
     * Compares value with reference: lower is green, higher is red, equal is gray. The color is
     * applied only when isLong, otherwise the text is gray. changeText compares volumeRatio with
     * 1, so with isLong set, 0.8 shows green and 1.3 shows red.
     */
    public final void setColoredValue(TextView tv, double value, double reference) {
        int color;
        if (value < reference) {
            color = context.getResources().getColor(R.color.green_win);
        } else if (value > reference) {
            color = context.getResources().getColor(R.color.red_current_price);
        } else {
            color = context.getResources().getColor(R.color.gray_tab_default);
        }
        if (isLong) tv.setTextColor(color);
        else tv.setTextColor(context.getResources().getColor(R.color.gray_tab_default));
        tv.setText(formatValue(value) + "");
    }

    /**
     * Negative values are green; zero and positive values are red.
     */
    public final void setTrendColor(TextView tv, double value) {
        tv.setTextColor(value < 0
                ? context.getResources().getColor(R.color.green_win)
                : context.getResources().getColor(R.color.red_current_price));
    }

    /**
     * When the value is zero and isLong is false, the trend color is overridden to gray and "-.--"
     * is printed; otherwise the value is printed with "%".
     */
    public final void setChangePercent(TextView tv, double value) {
        setTrendColor(tv, value);
        if (isLong || value != 0) {
            tv.setText(ViewUtils.formatPrice(value) + "%");
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.gray_tab_default));
            tv.setText("-.--");
        }
    }

    /**
     * Formats the absolute value, so any sign is dropped before formatSignedCount.
     */
    public final void setPlainAmount(TextView tv, double value) {
        if (isLong || value != 0) {
            tv.setText(CountFormatUtils.formatSignedCount(Math.abs(value)));
        } else {
            tv.setText("-.--");
        }
    }

    /**
     * Same as setPlainAmount, except the text is shrunk to fit 40 dp.
     */
    public final void setAmount(TextView tv, double value) {
        if (isLong || value != 0) {
            fitText(tv, CountFormatUtils.formatSignedCount(Math.abs(value)), 40);
        } else {
            tv.setText("-.--");
        }
    }

    public final void setLots(TextView tv, double volume) {
        if (isLong || volume != 0) {
            double lots = Math.abs(volume / 100);
            tv.setText(CountFormatUtils.formatCount(lots) + "手");
        } else {
            tv.setText("-.--");
        }
    }

    /**
     * Compares the text with the literal "0", not a number. So "0.00" is still shown, and only an
     * exact "0" becomes "-.--" when isLong is false.
     */
    public final void setTextOrDash(TextView tv, String text) {
        if (isLong || !"0".equals(text)) {
            fitText(tv, text, 40);
        } else {
            tv.setText("-.--");
        }
    }

    // Shrinks the text size until the text fits into the given width in dp
    public final void fitText(TextView tv, String text, int maxWidthDp) {
        // Blank text leaves the view unchanged, including whatever text it already showed.
        if (StringUtils.isBlank(text)) return;

        int maxWidthPx = DensityUtils.dpToPx(context, maxWidthDp);
        int availableWidth = maxWidthPx - tv.getPaddingLeft() - tv.getPaddingRight();
        // If padding uses up the whole width, both size and text are left as they were.
        if (availableWidth <= 0) return;

        // Measures with a copy of the view's paint, so trial sizes don't affect the view until the
        // final size is chosen.
        TextPaint paint = new TextPaint(tv.getPaint());
        float textSize = paint.getTextSize();

        // Steps down 1 px at a time from the view's current size. At 42 px, a text measuring 130
        // px against 110 px of room is retried at 41, 40 and so on until it fits. The size is
        // never raised, so a view shrunk by an earlier call starts from its smaller size.
        while (paint.measureText(text) > availableWidth) {
            textSize -= 1f;
            paint.setTextSize(textSize);
        }

        // Set in px because textSize was taken from and measured with the paint in px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setText(text);
    }
}
