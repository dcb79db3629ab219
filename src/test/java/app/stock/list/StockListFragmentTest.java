package app.stock.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mellaren.kechuangban.stock.StockDetailActivity;

import app.quote.model.MarketQuote;
import app.stock.QuoteTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockListFragmentTest {

    @Test
    public void quotesTabShowsIndexesAndRanksAndARowOpensItsStock() {
        final StockListFragment fragment = QuoteTestSupport.host(new StockListFragment());
        QuoteTestSupport.until(() -> fragment.adapter.getItemCount() > 2);

        MarketQuote quote = (MarketQuote) fragment.adapter.getItem(0);
        assertEquals("上证指数", quote.indexQuotes.get(0).name);
        assertEquals("6家", fragment.countView.getText().toString());
        MarketQuote.RankStock first = (MarketQuote.RankStock) fragment.adapter.getItem(2);
        assertEquals(quote.rankUp.get(0).symbol, first.symbol);

        fragment.recyclerView.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.symbol, next.getStringExtra("bundle_stock_id"));
    }

    @Test
    public void tappingTheSelectedRankTabKeepsItAndTheOtherSwitches() {
        final StockListFragment fragment = QuoteTestSupport.host(new StockListFragment());
        QuoteTestSupport.until(() -> fragment.adapter.getItemCount() > 2);

        fragment.firstTabView.performClick();
        assertTrue(fragment.firstTab);
        assertTrue(fragment.firstTabView.isSelected());

        fragment.secondTabView.performClick();
        assertFalse(fragment.firstTab);
        assertTrue(fragment.secondTabView.isSelected());
        assertFalse(fragment.firstTabView.isSelected());
        assertEquals(fragment.data.rankDown.get(0), fragment.adapter.getItem(2));
    }
}
