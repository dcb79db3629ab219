package app.stock.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.stock.QuoteTestSupport;
import stock.model.NewsItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementFragmentTest {

    @Test
    public void announcementsOfTheStockAreListedAndEveryPageAsksForTheLookedUpCode() {
        List<String> requests = QuoteTestSupport.recordRequests();
        final AnnouncementFragment fragment = QuoteTestSupport.host(AnnouncementFragment.newInstance("sh688001"));
        QuoteTestSupport.until(() -> fragment.items.size() > 0);

        NewsItem first = fragment.items.get(0);
        assertTrue(first.title.contains("星河源创"));
        assertTrue(first.url.endsWith(".pdf"));
        assertEquals(View.GONE, fragment.emptyView.getVisibility());

        fragment.loadMore();
        QuoteTestSupport.until(() -> !fragment.loading);
        String firstPage = null;
        String secondPage = null;
        for (String url : requests) {
            if (url.contains("/kql")) {
                if (firstPage == null) firstPage = url; else secondPage = url;
            }
        }
        assertTrue(firstPage, firstPage.contains("%22offset%22%3A0"));
        assertTrue(secondPage, secondPage.contains("%22offset%22%3A10"));
        String code = "%22symbols%22%3A%5B%22688001.sh%22%5D";
        assertTrue(firstPage.contains(code) && secondPage.contains(code));
    }

    @Test
    public void anUnknownStockShowsTheEmptyPage() {
        final AnnouncementFragment fragment = QuoteTestSupport.host(AnnouncementFragment.newInstance("sh600000"));
        QuoteTestSupport.until(() -> fragment.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.items.size());
    }
}
