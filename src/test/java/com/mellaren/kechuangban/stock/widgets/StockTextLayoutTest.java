package com.mellaren.kechuangban.stock.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

import app.stock.QuoteTestSupport;
import stock.poll.PreOpenQuotePoller;
import stock.poll.TradingTimeTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockTextLayoutTest {

    private final TimeZone original = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(original);
    }

    private static StockTextLayout shown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StockTextLayout layout = new StockTextLayout(activity);
        activity.setContentView(layout);
        return layout;
    }

    private int color(StockTextLayout layout, int id) {
        return layout.getResources().getColor(id);
    }

    @Test
    public void aChipShowsTheStubsLiveChangeDuringTradingTime() {
        TradingTimeTest.setClock(Calendar.WEDNESDAY, 10, 0);
        final StockTextLayout layout = shown();
        layout.bind("sh688001", "星河源创", 0, "", "L", null);
        QuoteTestSupport.until(() -> layout.changePercent != 0);

        assertEquals("星河源创", layout.nameView.getText().toString());
        assertEquals(String.format("%+.2f%%", layout.changePercent), layout.changeView.getText().toString());
        assertNotEquals(0, layout.changePercent, 0.0);
        layout.setVisibility(View.GONE);
        assertEquals(false, PreOpenQuotePoller.getInstance().listeners.contains(layout));
    }

    @Test
    public void changeIsSignedAndColouredByDirectionAndOtherStatesShowTheirWord() {
        StockTextLayout layout = shown();
        layout.bind("sh688001", "星河源创", 1.234, "", "L", null);
        assertEquals("+1.23%", layout.changeView.getText().toString());
        assertEquals(color(layout, com.mellaren.kechuangban.R.color.stock_rise), layout.changeView.getCurrentTextColor());

        layout.bind("sh688001", "星河源创", -0.5, "", "l", null);
        assertEquals("-0.50%", layout.changeView.getText().toString());
        assertEquals(color(layout, com.mellaren.kechuangban.R.color.stock_fall), layout.changeView.getCurrentTextColor());

        layout.bind("sh688001", "星河源创", 0, "", "L", null);
        assertEquals("0.00%", layout.changeView.getText().toString());

        layout.bind("sh688901", "云帆智能", 0, "", "U", null);
        assertEquals(View.VISIBLE, layout.upView.getVisibility());
        assertEquals(View.GONE, layout.limitView.getVisibility());
        layout.bind("sh688002", "停牌股", 0, "", "S", null);
        assertEquals(View.VISIBLE, layout.downView.getVisibility());
        assertEquals(View.GONE, layout.upView.getVisibility());
    }
}
