package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mellaren.kechuangban.account.UserCenterActivity;
import com.mellaren.kechuangban.information.WebActivity;
import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.rolling.RollDetailActivity;
import com.mellaren.kechuangban.stock.StockDetailActivity;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SchemeRouterTest {

    static Intent route(String scheme) {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter.handleSchemeSimple(scheme, app);
        return shadowOf(app).getNextStartedActivity();
    }

    static void assertRoute(String scheme, Class<?> screen, String key, String id) {
        Intent intent = route(scheme);
        assertEquals(scheme, screen.getName(), intent.getComponent().getClassName());
        assertEquals(scheme, id, intent.getStringExtra(key));
        // from a non-Activity context (a push receiver's): a new task
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(scheme, flags, intent.getFlags() & flags);
    }

    @Test
    public void eachActionOpensItsScreenWithItsId() {
        assertRoute("chinastarmarket://article_detail?article_id=11", WebDetailActivity.class, "article_id", "11");
        assertRoute("chinastarmarket://feature_article_detail?article_id=12", WebDetailActivity.class, "article_id", "12");
        assertRoute("chinastarmarket://morning_paper?article_id=13", WebDetailActivity.class, "article_id", "13");
        assertRoute("chinastarmarket://telegram_detail?detail_id=9001", RollDetailActivity.class, "article_id", "9001");
        assertRoute("chinastarmarket://stock_detail?stock_id=sh688001", StockDetailActivity.class, "bundle_stock_id", "sh688001");
        assertRoute("chinastarmarket://subject?subjectid=1", SubjectDetailActivity.class, "subject_id", "1");
    }

    @Test
    public void webLinkOpensTheWebScreen() {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertTrue(SchemeRouter.handleSchemeSimple("https://localhost/page", activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://localhost/page", intent.getStringExtra("web_url"));
        // from a push receiver's context it needs a new task
        Intent fromPush = route("https://localhost/page");
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, fromPush.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void unknownActionAsksForAnUpgradeAndAMissingIdOpensNothing() {
        assertNull(route("chinastarmarket://share?to=wx"));
        assertEquals("当前版本过低，请升级至最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(route("chinastarmarket://telegram_detail?id=1"));
    }

    @Test
    public void queryIsReadIntoPairs() {
        Map<String, String> params = SchemeRouter.parseQueryParams("chinastarmarket://subject?subjectid=7&empty=&x=1");
        assertEquals("7", params.get("subjectid"));
        assertEquals("1", params.get("x"));
        assertFalse(params.containsKey("empty"));
    }
}
