package com.mellaren.kechuangban.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.search2.SearchHistory;
import com.google.android.flexbox.FlexboxLayout;
import app.stock.QuoteTestSupport;
import d.d.a.s.holder.HistoryHolder;
import d.d.a.s.model.SearchResponse;
import d.d.a.s.model.SearchTab;
import okhttp3.Call;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {

    private static SearchListActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class);
        intent.putExtra("search_type", type);
        return Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
    }

    private static void type(SearchListActivity activity, String text) {
        activity.etSearch.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static List<String> sections(List<Object> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof SearchTab && ((SearchTab) item).selected) names.add(((SearchTab) item).tabName);
        }
        return names;
    }

    @Before
    public void oneWordInTheHistory() {
        // the history store is static, so each test starts from the same saved list
        SearchHistory.saveList(new ArrayList<String>(Arrays.asList("星河")));
    }

    @Test
    public void aHistoryChipSearchesItsWordWhoseSectionsShowAndTheWordStaysInTheHistory() {
        final SearchListActivity activity = open("all");
        assertEquals(Boolean.TRUE, activity.items.get(0));
        RecyclerView list = activity.refreshLayout.getRecyclerView();
        QuoteTestSupport.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        FlexboxLayout chips = ((HistoryHolder) list.findViewHolderForAdapterPosition(0)).keywordsLayout;
        assertEquals(1, chips.getChildCount());

        chips.getChildAt(0).performClick();
        assertEquals("星河", activity.etSearch.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        QuoteTestSupport.until(() -> activity.items.contains("抄底成功"));
        assertEquals("[电报, 资讯, 股票]", sections(activity.items).toString());

        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[星河]", SearchHistory.loadList().toString());

        type(activity, "无此词语");
        QuoteTestSupport.until(() -> activity.items.contains("empty"));
        assertEquals(1, activity.items.size());

        HistoryHolder history = new HistoryHolder(LayoutInflater.from(activity)
                .inflate(com.mellaren.kechuangban.R.layout.view_holder_search_history, null), activity.adapter);
        history.bind(true, 0);
        assertEquals(1, history.keywordsLayout.getChildCount());
        history.clearButton.performClick();
        assertEquals(0, SearchHistory.loadList().size());
        assertEquals(View.GONE, history.historyContainer.getVisibility());
    }

    @Test
    public void onlyTheLastEditWithinHalfASecondIsSearchedAndANewSearchCancelsTheOldCall() {
        List<String> requests = QuoteTestSupport.recordRequests();
        SearchListActivity activity = open("telegram");
        activity.etSearch.setText("星");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        type(activity, "星河");
        QuoteTestSupport.until(() -> requests.size() > 0);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0).contains("keyword=%E6%98%9F%E6%B2%B3"));
        // a word with a space in it is searched too
        type(activity, "星 河");
        QuoteTestSupport.until(() -> requests.size() > 1);

        Call first = activity.requestCall;
        activity.requestData();
        assertTrue(first.isCanceled());
    }

    @Test
    public void historyKeepsTheNewestFirstWithoutDuplicatesAndAtMostTen() {
        for (int i = 0; i < 12; i++) SearchHistory.addKeyword("k" + i);
        SearchHistory.addKeyword("k5");
        SearchHistory.addKeyword(" ");
        List<String> history = SearchHistory.loadList();
        assertEquals(10, history.size());
        assertEquals("[k5, k11, k10, k9, k8, k7, k6, k4, k3, k2]", history.toString());
    }

    @Test
    public void allShowsTwoHitsPerSectionAndALinkWhenThereAreMore() {
        SearchListActivity activity = open("all");
        SearchResponse data = new SearchResponse();
        data.telegram = new SearchResponse.TelegramResult();
        data.telegram.totalNum = 5;
        for (int i = 0; i < 5; i++) data.telegram.items.add(new SearchResponse.SearchItem());
        data.stock = new SearchResponse.StockResult();
        data.stock.totalNum = 1;
        data.stock.items.add(new SearchResponse.SearchItem());
        activity.dealSearchResult(data);

        List<Object> items = activity.items;
        assertEquals(7, items.size());
        assertEquals("[电报, 股票]", sections(items).toString());
        SearchTab more = (SearchTab) items.get(3);
        assertEquals(5, more.count);
        assertEquals("股票", ((SearchResponse.SearchItem) items.get(5)).text);
        assertEquals("抄底成功", items.get(6));

        activity.dealSearchResult(new SearchResponse());
        assertEquals("[empty]", activity.items.toString());
    }
}
