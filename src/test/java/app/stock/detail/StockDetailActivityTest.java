package app.stock.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;

import app.stock.QuoteTestSupport;
import app.util.CountFormatUtils;
import app.util.ViewUtils;
import stock.model.StockQuote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StockDetailActivityTest {

    private static StockDetailActivity open(String id, int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailActivity.class);
        intent.putExtra("bundle_stock_id", id);
        intent.putExtra("current_page", page);
        return Robolectric.buildActivity(StockDetailActivity.class, intent).setup().get();
    }

    @Test
    public void stockPageShowsHeaderShadowStocksAndTabsFromTheStub() {
        StockDetailActivity activity = open("sh688001", 0);
        final StockDetailFragment fragment = (StockDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.mellaren.kechuangban.R.id.content_container);
        QuoteTestSupport.until(() -> fragment.contentLayout.getVisibility() == View.GONE
                && fragment.recyclerAdapter.getItemCount() > 0);

        assertEquals("星河源创", fragment.banner.titleView.getText().toString());
        assertTrue(fragment.topInfoLayout.priceView.getText().toString().matches("\\d+\\.\\d\\d"));
        // the 最低 cell shows the day's low, the 换手 cell the turnover rate
        StockQuote info = fragment.topInfoLayout.stockInfo;
        assertEquals(ViewUtils.formatPrice(info.lowPrice), fragment.topInfoLayout.lowView.getText().toString());
        assertEquals(ViewUtils.formatPrice(info.turnoverRate) + "%", fragment.topInfoLayout.turnoverRateView.getText().toString());
        assertEquals(2, fragment.recyclerAdapter.getItemCount());
        assertEquals("[资讯, 公告, 简况, 财务]", fragment.titles.toString());
        assertEquals(View.GONE, fragment.infoView.getVisibility());

        final TopicFragment topics = (TopicFragment) fragment.fragments.get(0);
        QuoteTestSupport.until(() -> topics.topicItems.size() > 0);
        assertTrue(topics.nameText.getText().length() > 0);
    }

    @Test
    public void indexPageShowsItsQuoteAndTheRankTabs() {
        StockDetailActivity activity = open("sh000001", 1);
        final IndexDetailFragment fragment = (IndexDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.mellaren.kechuangban.R.id.content_container);
        QuoteTestSupport.until(() -> "上证指数".equals(fragment.banner.titleView.getText().toString()));
        String summary = fragment.topInfoLayout.changeSummary.getText().toString();
        assertTrue(summary, summary.endsWith("%"));
        // 最高, 最低 and 今开 each show their own price
        StockQuote quote = fragment.topInfoLayout.quote;
        assertEquals(CountFormatUtils.formatCount(quote.highPrice), fragment.topInfoLayout.highView.getText().toString());
        assertEquals(CountFormatUtils.formatCount(quote.lowPrice), fragment.topInfoLayout.lowView.getText().toString());
        assertEquals(CountFormatUtils.formatCount(quote.openPrice), fragment.topInfoLayout.openView.getText().toString());

        assertEquals("[科创板异动, 科创板涨幅榜, 科创板跌幅榜]", fragment.titles.toString());
        assertEquals(1, fragment.pager.getCurrentItem());
        final RankFragment up = (RankFragment) fragment.fragments.get(1);
        QuoteTestSupport.until(() -> up.adapter != null && up.adapter.getItemCount() > 0);
        assertEquals(RankFragment.rankData.rankUp.get(0), up.adapter.getItem(0));
    }
}
