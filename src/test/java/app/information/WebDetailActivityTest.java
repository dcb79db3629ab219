package app.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.information.WebActivity;
import com.mellaren.kechuangban.information.WebDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebDetailActivityTest {

    @After
    public void undo() throws Exception {
        StubWait.call("DELETE", "api/subject/unFollow/1");
        StubWait.call("GET", "v1/collection/delete_collection?article_id=101&is_msg=false&uid=" + app.account.callback.UserSession.getUserId());
        StubWait.logout();
    }

    static WebDetailActivity open(String articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class);
        intent.putExtra("article_id", articleId);
        return Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();
    }

    /** What the page's links do, as the web view hands them to the page's client. */
    static boolean tap(WebDetailActivity activity, String url) {
        return new DetailWebClient(activity).shouldOverrideUrlLoading(activity.mWebView, url);
    }

    @Test
    public void articleLoadsItsBarAndInPageFollowAndCollectChangeTheStub() throws Exception {
        StubWait.login();
        WebDetailActivity activity = open("101");
        assertTrue(activity.mWebView.getUrl().contains("/article/101"));

        // The page has finished: the native bar is loaded from get_morning_post.
        new DetailWebClient(activity).onPageFinished(activity.mWebView, activity.mWebView.getUrl());
        StubWait.until(() -> activity.mBottomBar.getVisibility() == View.VISIBLE);
        assertEquals("芯片国产化", activity.mSubjectTitleTxt.getText().toString());

        assertTrue(tap(activity, "chinastarmarket://subjectfollow?subject_id=1"));
        StubWait.until(() -> StubWait.get("api/subject/attention/subject/ids").getJSONArray("data").contains("1"));

        assertTrue(tap(activity, "chinastarmarket://articlecollect?article_id=101"));
        StubWait.until(() -> activity.mCollectState == 1);
        assertTrue(StubWait.get("v1/collection/get_collection?uid=" + app.account.callback.UserSession.getUserId())
                .toJSONString().contains("科创板开市首月观察"));
    }

    @Test
    public void inPageLinksAreDispatched() {
        WebDetailActivity activity = open("101");
        // Logged out, a collect asks for login.
        tap(activity, "chinastarmarket://articlecollect?article_id=101");
        assertEquals("com.mellaren.kechuangban.account.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A web link opens the web page screen.
        assertTrue(tap(activity, "https://localhost/about.html"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://localhost/about.html", web.getStringExtra("web_url"));
        // An image tap opens the photo viewer on that image.
        tap(activity, "chinastarmarket://imgclick?urls=https://localhost/img/a.png,https://localhost/img/b.png&index=1");
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, photos.getIntExtra("bitmaps_index", -1));
        assertEquals("https://localhost/img/b.png", photo.viewer.ViewerState.getInstance().urls.get(1));
        // An image address may carry a query of its own.
        tap(activity, "chinastarmarket://imgclick?urls=https://localhost/img/a.png?w=1&h=2,https://localhost/img/b.png&index=1");
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("bitmaps_index", -1));
        assertEquals("https://localhost/img/a.png?w=1&h=2", photo.viewer.ViewerState.getInstance().urls.get(0));
    }
}
