package com.mellaren.kechuangban.social;

import static com.mellaren.kechuangban.account.AcctTestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mellaren.kechuangban.MainActivity;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.information.WebActivity;
import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.social.widgets.ShareRollActivity;
import com.mellaren.kechuangban.social.widgets.ShareSubjectActivity;
import com.mellaren.kechuangban.social.widgets.ShareWebActivity;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.article.listener.RollingArticleHolder;
import app.information.DetailWebClient;
import app.information.StubWait;
import app.rolling.detail.RollDetailFragment;
import app.share.listener.ShareWebViewClient;
import app.util.ViewUtils;

/** Each share screen from its entry point: captured to the cache JPEG, then shared; and the share count. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest {

    @Before
    public void forgetEarlierTaps() {
        ViewUtils.lastClickTime = 0; // each test's clock starts anew: an earlier test's tap is no repeat
    }

    /** Runs the main looper and its clock (captures come 500 ms after layout) until the condition holds. */
    static void until(Callable<Boolean> condition) {
        StubWait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Builds the activity the entry point started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RollingArticleHolder firstTelegram() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.getSupportFragmentManager().findFragmentByTag("电报") != null);
        RollDetailFragment fragment = (RollDetailFragment) main.getSupportFragmentManager().findFragmentByTag("电报");
        until(() -> fragment.refreshLayout.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        return (RollingArticleHolder) fragment.refreshLayout.getRecyclerView().findViewHolderForAdapterPosition(0);
    }

    @Test
    public void articleShareButtonCapturesThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class).putExtra("article_id", "101");
        WebDetailActivity detail = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.shareBtn).performClick();
        ShareWebActivity share = next(detail, ShareWebActivity.class);
        assertTrue(share.webView.getUrl().contains("/article/101?token="));
        share.webView.setMinimumHeight(800); // the page's height: Robolectric's web view renders none
        new ShareWebViewClient(share).onPageFinished(share.webView, share.webView.getUrl());
        until(() -> share.bottomView.ready);
        assertTrue(share.shareFile.length() > 0);
        share.findViewById(R.id.ll_share_wechat).performClick();
        assertEquals("您还没有安装微信", lastToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void webPageMenuSharesItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", "https://localhost/about.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        web.findViewById(R.id.web_more).performClick();
        assertEquals("https://localhost/about.html", next(web, ShareWebActivity.class).webView.getUrl());
    }

    @Test
    public void articlePagesShareLinkCapturesAndShares() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class).putExtra("article_id", "101");
        WebDetailActivity detail = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
        detail.mWebView.setMinimumWidth(320); // the page's size: Robolectric's web view renders none
        detail.mWebView.setMinimumHeight(800);
        new DetailWebClient(detail).shouldOverrideUrlLoading(detail.mWebView, "chinastarmarket://share?to=moments");
        // page, head and foot art merged, then handed to the platform: its answer is the toast
        until(() -> "您还没有安装微信".equals(lastToast()));
        assertTrue(new File(detail.mSharePath).length() > 0);
    }

    @Test
    public void subjectCardIsCapturedAndShared() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectDetailActivity.class).putExtra("subject_id", "2");
        SubjectDetailActivity detail = Robolectric.buildActivity(SubjectDetailActivity.class, intent).setup().get();
        until(() -> detail.subjectInfo != null);
        detail.shareLayout.performClick();
        ShareSubjectActivity share = next(detail, ShareSubjectActivity.class);
        // header, at most three articles, footer
        assertTrue(share.adapter.getItemCount() <= 5);
        until(() -> share.bottomView.ready);
        assertTrue(share.shareFile.length() > 0);
        share.findViewById(R.id.ll_share_wb).performClick();
        assertEquals("您还没有安装微博!", lastToast());
    }

    @Test
    public void telegramImageFromTheRowsShareLayout() {
        RollingArticleHolder row = firstTelegram();
        row.shareLayout.performClick();
        ShareRollActivity share = next((Activity) row.getContext(), ShareRollActivity.class);
        assertEquals(row.shareLayout.article.shareTitle, share.shareData.shareTitle);
        until(() -> share.bottomView.ready);
        assertTrue(share.shareFile.length() > 0);
        share.findViewById(R.id.ll_share_qq).performClick();
        assertTrue(lastToast(), lastToast().startsWith("errcode="));
    }

    @Test
    public void copyingATelegramPostsItsShareCount() throws Exception {
        RollingArticleHolder row = firstTelegram();
        String id = row.shareLayout.article.sourceName;
        int before = StubWait.get("v1/monitor/get_one_info?id=" + id).getJSONObject("data").getIntValue("share_num");
        row.titleView.performLongClick();
        assertEquals("复制成功", lastToast());
        // the stub's answer comes back to the row's share count
        until(() -> row.shareLayout.shareNumText.getText().toString().equals("" + (before + 1)));
        assertEquals(before + 1, StubWait.get("v1/monitor/get_one_info?id=" + id).getJSONObject("data").getIntValue("share_num"));
    }
}
