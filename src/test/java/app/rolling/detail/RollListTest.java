package app.rolling.detail;

import static app.rolling.detail.RollTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.mellaren.kechuangban.MainActivity;
import com.mellaren.kechuangban.rolling.RollDetailActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.article.listener.RollingArticleHolder;
import app.article.model.Article;
import app.config.AppConfig;
import app.rolling.binding.ArticleCollectionStore;

/**
 * The 电报 tab against the stub server: 24 telegrams, 20 to a page.
 */
@RunWith(RobolectricTestRunner.class)
public class RollListTest {

    MainActivity activity;
    RollDetailFragment fragment;
    int changes;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("电报") != null);
        fragment = (RollDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("电报");
        fragment.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes++;
            }
        });
        await(() -> fragment.items.size() > 0 || fragment.refreshLayout.errorView.getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        AppConfig.apiHost = "localhost";
    }

    SmartRefreshLayout smart() {
        return fragment.refreshLayout.getRefreshLayout();
    }

    Article article(int i) {
        return (Article) fragment.items.get(i);
    }

    void loadMore() throws Exception {
        int before = changes;
        assertTrue(smart().autoLoadMore());
        await(() -> changes > before && smart().getState() == RefreshState.None);
    }

    RollingArticleHolder holder(int position) throws Exception {
        RecyclerView list = fragment.refreshLayout.getRecyclerView();
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (RollingArticleHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pagesFromNewestToEndMarkerAndRefreshes() throws Exception {
        assertEquals(20, fragment.items.size());
        assertEquals(View.VISIBLE, smart().getVisibility());
        for (int i = 1; i < 20; i++) {
            assertTrue(article(i - 1).ctime >= article(i).ctime);
        }
        long oldest = article(19).ctime;
        loadMore();
        // the older page is asked for from the last row's time and appended
        assertEquals("" + oldest, fragment.lastTime);
        int size = fragment.items.size();
        assertTrue(size > 20 && article(20).ctime <= oldest);
        loadMore();
        assertEquals(size + 1, fragment.items.size());
        assertEquals("抄底成功", fragment.items.get(size));
        assertFalse(smart().autoLoadMore());

        int before = changes;
        assertTrue(smart().autoRefresh());
        await(() -> changes > before && smart().getState() == RefreshState.None);
        assertEquals(20, fragment.items.size());
        assertEquals("" + fragment.items.size(), "" + fragment.adapter.getItemCount());
        assertTrue(smart().autoLoadMore());
    }

    @Test
    public void bodyTapExpandsAndMarksRead() throws Exception {
        RollingArticleHolder holder = holder(1);
        String id = article(1).id;
        assertFalse(ArticleCollectionStore.getInstance().contains(id, ArticleCollectionStore.CollectionType.Rolling));

        holder.titleView.performClick();
        List expanded = (List) fragment.adapter.getExtra("roll_item_adapter_expaned");
        assertTrue(expanded.contains(1));
        assertTrue(ArticleCollectionStore.getInstance().contains(id, ArticleCollectionStore.CollectionType.Rolling));
        fragment.adapter.onBindViewHolder(holder, 1);
        assertEquals(100, holder.titleView.getMaxLines());
        assertEquals(View.GONE, holder.dividerView.getVisibility());

        holder.titleView.performClick();
        assertFalse(expanded.contains(1));
        fragment.adapter.onBindViewHolder(holder, 1);
        assertEquals(3, holder.titleView.getMaxLines());
    }

    @Test
    public void headerTapOpensTheTelegram() throws Exception {
        RollingArticleHolder holder = holder(0);
        holder.contentView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RollDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(article(0).id, next.getStringExtra("article_id"));
    }

    @Test
    public void returningToTheTabKeepsOneRegistration() throws Exception {
        TabHost tabs = activity.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        tabs.setCurrentTab(0);
        await(() -> fragment.isResumed());
        assertTrue(EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void failedLoadOffersRetry() throws Exception {
        AppConfig.apiHost = "nohost.invalid";
        fragment.items.clear();
        fragment.adapter.setItems(fragment.items);
        RefreshLoadingLayout layout = fragment.refreshLayout;
        layout.loadData();
        await(() -> layout.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, layout.loadingView.getVisibility());

        AppConfig.apiHost = "localhost";
        layout.errorView.performClick();
        await(() -> fragment.items.size() == 20);
        assertEquals(View.VISIBLE, layout.getRefreshLayout().getVisibility());
    }
}
