package app.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.information.WebActivity;
import com.mellaren.kechuangban.stock.StockDetailActivity;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void pageShowsProgressAndRoutesAppAndStockLinks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("web_url", "https://localhost/about.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("https://localhost/about.html", activity.webView.getUrl());

        WebActivityClient client = new WebActivityClient(activity);
        client.onPageStarted(activity.webView, activity.pageUrl, null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        client.onPageFinished(activity.webView, activity.pageUrl);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://localhost/stock/market/sh688008"));
        Intent stock = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("sh688008", stock.getStringExtra("bundle_stock_id"));

        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "chinastarmarket://subject?subjectid=1"));
        Intent subject = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), subject.getComponent().getClassName());

        // Other web links load in place.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://localhost/market_event.html"));
    }
}
