package com.mellaren.kechuangban.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.stock.QuoteTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadPDFActivityTest {

    private static ReadPDFActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadPDFActivity.class);
        intent.putExtra("url", url);
        return Robolectric.buildActivity(ReadPDFActivity.class, intent).setup().get();
    }

    @Test
    public void anAnnouncementPdfIsDownloadedAndShown() {
        final ReadPDFActivity activity = open("https://localhost/pdf/ann-0.pdf");
        QuoteTestSupport.until(() -> !activity.loadingDialog.isShowing());

        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(activity.cacheFile.length() > 0);
        assertTrue(activity.pdfView.getPageCount() > 0);
    }

    @Test
    public void aFailedDownloadToasts() {
        final ReadPDFActivity activity = open("https://localhost:1/none.pdf");
        QuoteTestSupport.until(() -> !activity.loadingDialog.isShowing());
        assertEquals("加载失败...", ShadowToast.getTextOfLatestToast());
    }
}
