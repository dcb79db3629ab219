package app.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.account.event.LogoutEvent;
import app.information.model.Article;
import app.information.model.BannerList;
import app.information.model.DepthItem;
import app.subject.ui.SubjectListFragment;
import notice.event.TopicRedDotEvent;

@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {


    @Test
    public void eachTabShowsTheStubBannerAndArticles() {
        InformationFragment info = StubWait.tab(1, InformationFragment.class);
        assertEquals(4, info.fragments.size());
        // 头条, 研究 and 专栏 each load their own type from the stub when shown.
        String[] firstTitles = {"科创板开市首月观察：估值与流动性", null, "锂电材料行业研究：周期与成长", "专栏：如何阅读招股说明书"};
        for (int page : new int[]{0, 2, 3}) {
            info.viewPager.setCurrentItem(page);
            NewsListFragment feed = (NewsListFragment) info.fragments.get(page);
            StubWait.until(() -> feed.adapter != null && feed.adapter.getItemCount() > 1);
            List<Object> items = feed.adapter.getItems();
            int first = items.get(0) instanceof BannerList ? 1 : 0;
            assertEquals(firstTitles[page], ((Article) items.get(first)).title);
        }
        List<Object> headlines = ((NewsListFragment) info.fragments.get(0)).adapter.getItems();
        assertEquals(2, ((BannerList) headlines.get(0)).banners.size());
        assertTrue(headlines.get(headlines.size() - 1) instanceof DepthItem);
    }

    @Test
    public void redDotTabAndCollapsedBarDriveThePages() {
        InformationFragment info = StubWait.tab(1, InformationFragment.class);
        EventBus.getDefault().post(new TopicRedDotEvent(true));
        assertTrue(info.infoTitleView.isBadgeVisible());

        info.appBar.setExpanded(false, false);
        StubWait.until(() -> !InformationFragment.isRefreshEnabled(info));

        // Tapping 关注 while its dot shows expands the bar and loads that page.
        info.infoTitleView.performClick();
        assertEquals(1, info.viewPager.getCurrentItem());
        StubWait.until(() -> InformationFragment.isRefreshEnabled(info));
        StubWait.until(() -> ((SubjectListFragment) info.fragments.get(1)).hasLoaded);

        EventBus.getDefault().post(new LogoutEvent());
        assertFalse(info.infoTitleView.isBadgeVisible());
    }

    @Test
    public void feedPagesFromItsOldestItemToTheEndRow() {
        InformationFragment info = StubWait.tab(1, InformationFragment.class);
        NewsListFragment feed = (NewsListFragment) info.fragments.get(0);
        StubWait.until(() -> feed.adapter.getItemCount() > 1);
        List<Object> items = feed.adapter.getItems();
        assertEquals(((DepthItem) items.get(items.size() - 1)).createTime, feed.oldestId);
        int before = items.size();
        feed.loadMoreItems();
        StubWait.until(() -> feed.adapter.getItemCount() > before);
        assertEquals("抄底成功", feed.adapter.getItems().get(feed.adapter.getItemCount() - 1));
    }
}
