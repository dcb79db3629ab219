/*
 * Runs a search screen that takes a keyword from the launching intent, the text field or an event,
 * and asks SearchApi for results, one page at a time. The shared items list holds everything the
 * adapter shows. For the "all" type, dealAllSearchTypeData rebuilds it as grouped sections. For a
 * single type, fillResultByType replaces it or adds to it, depending on loadingMore. Button, text,
 * refresh and load-more callbacks are handed to helper listener objects that receive this
 * activity. EventBus events start a new request, fill the input from history, or close the screen.
 */
package com.mellaren.kechuangban.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.account.callback.UserSession;
import app.account.event.LoginEvent;
import app.adapter.BaseMultiTypeAdapter;
import app.config.AppConstants;
import app.search.BackClickListener;
import app.search.ClearTextClickListener;
import app.search.CloseSearchClickListener;
import app.search.SearchEditorActionListener;
import app.search.SearchHandler;
import app.search.SearchItemTypeSelector;
import app.search.SearchLoadMoreListener;
import app.search.SearchRefreshListener;
import app.search.SearchResultCallback;
import app.search.SearchApi;
import app.search.SearchTextWatcher;
import app.search.SearchTouchListener;
import d.d.a.s.event.KeywordSearchEvent;
import d.d.a.s.event.RefreshEvent;
import app.search2.SearchHistory;
import d.d.a.s.model.SearchResponse;
import d.d.a.s.model.SearchTab;
import app.util.KeyboardUtils;
import app.util.SharedPrefs;
import app.util.StringUtils;

import okhttp3.Call;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchListActivity extends SwipeBackActivity {
    /**
     * When true, dealSearchResult adds the new page to items instead of clearing them first, and
     * an empty page ends paging through onNoMoreData.
     */
    public boolean loadingMore;
    public Context context;
    public EditText etSearch;
    public LinearLayout searchHistoryLayout;
    public RefreshLoadingLayout refreshLayout;
    /**
     * Backing list shared with the adapter, which may hold result items, SearchTab headers, a
     * Boolean loading placeholder and plain string marker items.
     */
    public List<Object> items;
    public BaseMultiTypeAdapter<Object> adapter;
    public TextView tvResultCount;
    public TextView tvSearchAction;
    public String searchType;
    public String keyword = "";
    public int pageNum;
    /**
     * The request in flight, kept so that requestData can cancel it before starting the next one.
     */
    public Call requestCall;

    @SuppressLint("HandlerLeak")
    public Handler handler = new SearchHandler(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is only hidden on ACTION_DOWN, and only when the focused view is an
        // EditText and the touch falls outside its bounds.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideInput(view, ev)) {
                KeyboardUtils.hideKeyboard(context, etSearch);
                etSearch.setCursorVisible(false);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    String LOG_TAG = "SearchListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initData sets keyword and searchType, which the view setup reads, and
        // initSearchBar finds tvResultCount and initRefreshLayout creates the adapter before
        // showLoadingItem uses both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        initData();
        initViews();
        initSearchBar();
        initRefreshLayout();
        // Paging starts at page 0. A non-blank keyword from the intent starts a search right away,
        // otherwise only the loading placeholder is shown.
        pageNum = 0;
        if(StringUtils.isNotBlank(keyword))
            requestData();
        else
            showLoadingItem();

        // Registration comes after the first request has been issued and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        Log.d(LOG_TAG, "onLoginEvent LoginEvent=");

        // Repeats the current search with the same keyword, type and page.
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchHistoryClickEven(KeywordSearchEvent event) {
        Log.d(LOG_TAG, "onSearchHistoryClickEven even.clikcName=" + event.keyword);

        // The keyword is trimmed and copied into the text field, but no request is sent from here.
        keyword = event.keyword.trim();
        if(searchType.equals("all")) {
            tvResultCount.setVisibility(View.GONE);
        }

       fillKeywordInput();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchListCancel(RefreshEvent event) {
        finish();
    }


    public final void updateResultCountVisibility() {
        if(searchType.equals("all")) {
            tvResultCount.setVisibility(View.GONE);
        }else {
            tvResultCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the trimmed input and falls back to AppConstants.emptyText when it is empty. It warns
     * and stops only if both are empty, and otherwise stores the keyword and records it in the
     * search history.
     */
    public final void handleSearch() {
        Log.d(LOG_TAG, "handleSearch ");

        String input = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            input = AppConstants.emptyText;
            if (TextUtils.isEmpty(input)) {
                Toast.makeText(this, "请输入关键词", Toast.LENGTH_LONG).show();
                return;
            } else {
                etSearch.setText(input);
                Log.d(LOG_TAG, "handleSearch etSearch setText");
            }
        }

        KeyboardUtils.hideKeyboard(context, etSearch);
        keyword = input;
        SearchHistory.addKeyword(keyword);

    }

    public final void initData() {
        context = this;
        items = new ArrayList<>();

        Intent intent = getIntent();
        // searchType falls back to "all" only when there is no intent. Either extra may be null
        // when it was not put into the intent.
        if (intent != null) {
            searchType = intent.getStringExtra("search_type");
            keyword = intent.getStringExtra("search_keywords");
        } else {
            searchType = "all";
        }

        Log.d(LOG_TAG, "initData mSearchType=" + searchType + ",keyWord=" + keyword);
    }

    public final void initViews() {

        tvSearchAction = findViewById(R.id.tv_search_action);
        etSearch = findViewById(R.id.et_search);
        searchHistoryLayout = findViewById(R.id.historyView_container);
        // The history container is made visible only when a keyword came with the intent.
        if(StringUtils.isNotBlank(keyword))
            searchHistoryLayout.setVisibility(View.VISIBLE);

        initSearchInput();
    }

    public final void initSearchBar() {
        View backView = findViewById(R.id.tv_search_back);
        backView.setOnClickListener(new BackClickListener(this));
        tvResultCount = findViewById(R.id.tv_result_count);
        updateResultCountVisibility();

    }

    public final void initRefreshLayout() {
        refreshLayout = findViewById(R.id.search_refresh_layout);

        // "all" turns off both gestures, "stock" allows refresh only, and every other type allows
        // refresh and load-more.
        if (searchType.equals("all")) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else if (searchType.equals("stock")) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
        }

        Log.d(LOG_TAG, "mSearchType=" + searchType);
        adapter = new SearchItemTypeSelector(this);
        refreshLayout.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        refreshLayout.setOnLoadMoreListener(new SearchLoadMoreListener(this));
    }

    /**
     * Replaces the list with a single Boolean true item as the loading placeholder and hides the
     * result count.
     */
    public final void showLoadingItem() {
        tvResultCount.setVisibility(View.GONE);
        items.clear();
        items.add(true);
        adapter.setItems(items);
    }

    public final void requestData() {
        Log.d(LOG_TAG, "requestData isLoaidng =" + loadingMore + ",pageNUm=" + pageNum);

        if (null != requestCall) {
            requestCall.cancel();
        }
        // The page size is fixed at "20", and the page number is sent as a decimal string.
        requestCall = SearchApi.requestSearch(keyword, searchType, "20", "" + pageNum, new SearchResultCallback(this));
    }

    public final void fillKeywordInput() {
        // A blank keyword leaves the field as it is. Otherwise the cursor is moved to the end of
        // the text.
        if(StringUtils.isNotBlank(keyword)) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }
    }

    public final void initSearchInput() {
        // Saves an empty string as the current input before the field is set up. The listeners set
        // here all receive this activity.
        SearchHistory.saveInput("");
        etSearch.setHint("搜索资讯/电报/话题/公司");
        fillKeywordInput();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        etSearch.setOnTouchListener(new SearchTouchListener(this));
        etSearch.addTextChangedListener(new SearchTextWatcher(this));
        searchHistoryLayout.setOnClickListener(new ClearTextClickListener(this));
        tvSearchAction.setOnClickListener(new CloseSearchClickListener(this));
    }


    public final void dealSearchResult(SearchResponse data) {
        Log.d(LOG_TAG, "dealSearchResult searchType=" + searchType);

        // Single-type searches keep the old items while loading more and clear them otherwise.
        // "all" always rebuilds the list from scratch.
        if (!searchType.equals("all")) {
            if (loadingMore) {
                Log.d(LOG_TAG, "上拉加载更多.......");
            } else {
                items.clear();
            }
            fillResultByType(data);
            adapter.setItems(items);
        } else {
            items.clear();
            dealAllSearchTypeData(data);
            adapter.setItems(items);
        }
    }

    /**
     * 搜索结果显示
     */
    public final void fillResultByType(SearchResponse data) {
        tvResultCount.setVisibility(View.VISIBLE);
        // Any searchType outside the four listed keeps type at -1, so no case matches and nothing
        // is added or counted.
        int type = -1;
        switch (searchType) {
            case "telegram":
                type = 0;
                break;
            case "depth":
                type = 1;
                break;
            case "subject":
                type = 2;
                break;
            case "stock":
                type = 3;
                break;
        }
        switch (type) {

            case 0:
                // Results need a non-null section, a positive total and at least one item.
                // Example: depth with totalNum 35 and 20 items shows a count of 35 and adds all
                // 20.
                if (null != data.telegram && (data.telegram.totalNum > 0 && data.telegram.items.size() > 0)) {
                    tvResultCount.setText(getResources().getString(R.string.search_result_count, data.telegram.totalNum, "篇相关电报"));
                    items.addAll(data.telegram.items);
                } else {
                    // An empty page while loading more ends paging. On a first load it shows a
                    // count of zero and a single "empty" item.
                    if (loadingMore)
                        onNoMoreData();
                    else {
                        tvResultCount.setText(getResources().getString(R.string.search_result_count, 0, "篇相关电报"));
                        items.add("empty");
                    }
                }

                break;

            case 1:
                if (null != data.depth && (data.depth.totalNum > 0 && data.depth.items.size() > 0)) {
                    tvResultCount.setText(getResources().getString(R.string.search_result_count, data.depth.totalNum, "篇相关资讯"));
                    items.addAll(data.depth.items);
                } else {
                    if (loadingMore)
                        onNoMoreData();
                    else {
                        tvResultCount.setText(getResources().getString(R.string.search_result_count, 0, "篇相关资讯"));
                        items.add("empty");
                    }
                }
                break;

            case 2:
                if (null != data.subject && (data.subject.totalNum > 0 && data.subject.items.size() > 0)) {
                    markSubscribedSubjects(data);
                    tvResultCount.setText(getResources().getString(R.string.search_result_count, data.subject.totalNum, "个话题"));
                    items.addAll(data.subject.items);
                } else {
                    if (loadingMore)
                        onNoMoreData();
                    else {
                        tvResultCount.setText(getResources().getString(R.string.search_result_count, 0, "个话题"));
                        items.add("empty");
                    }
                }
                break;

            case 3:
                // Stock checks only the total, never loadingMore, and always adds the trailing
                // marker string after its items.
                if (null != data.stock && data.stock.totalNum > 0) {
                    tvResultCount.setText(getResources().getString(R.string.search_result_count, data.stock.totalNum, "个股票"));
                    items.addAll(data.stock.items);
                    items.add("抄底成功");

                } else {
                    tvResultCount.setText(getResources().getString(R.string.search_result_count, 0, "个股票"));
                    items.add("empty");
                }

                break;
        }
    }

    public final void markSubscribedSubjects(SearchResponse data) {
        // Follow flags are set only for a logged-in user, using the ID list saved under
        // "user_subject_ids".
        if(UserSession.isLoggedIn()) {
            SharedPrefs sharedPreferences1 = new SharedPrefs(this, "launchPrefs");
            String subjectData = sharedPreferences1.getString("user_subject_ids", null);
            markKeywordMatches(subjectData, data);
        }
    }

    /**
     * Adds the closing marker string and turns off load-more, so no further pages are requested.
     */
    public final void onNoMoreData() {
        items.add("抄底成功");
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 合并搜索列表
     */
    public final void addSearchItems(ArrayList<SearchResponse.SearchItem> arrayList, String searchStr, int totalCount ) {
        // At most two items per section are added, each labelled with the section name. Example: a
        // list of 5 with total 7 adds the first two, then a header tab with count 7.
        if (arrayList.size() <= 2) {
            for (SearchResponse.SearchItem item : arrayList) {
                item.text = searchStr;
                items.add(item);
            }
        } else {
            for (int i = 0; i < 2; i++) {
                arrayList.get(i).text = searchStr;
                items.add(arrayList.get(i));
            }
        }
        // The extra unselected header tab carrying the total is added only when the total is
        // greater than two.
        if(totalCount>2)
            addSearchHeader(false, false, totalCount, searchStr);
    }


    /**
     * 话题添加进列表
     */
    public final void addSubjectItems(SearchResponse data, int totalCount, String tabName) {
        // Same two-item limit as addSearchItems, but the subject items are not labelled.
        if (data.subject.items.size() > 2) {
            for (int i = 0; i < 2; i++) {
                items.add(data.subject.items.get(i));
            }
        } else {
            items.addAll(data.subject.items);
        }

        if(totalCount>2)
            addSearchHeader(false, false, totalCount, tabName);
    }


    /**
     * Each call adds one SearchTab to items that records the current keyword. The flags map onto
     * selected and expanded as given.
     */
    public final void addSearchHeader(boolean hasItem, boolean sameTabWithPre, int totalCount, String searchStr) {
        SearchTab tab = new SearchTab();
        tab.selected = hasItem;
        tab.tabName = searchStr;
        tab.count = totalCount;
        tab.expanded = sameTabWithPre;
        tab.keyword = keyword;
        items.add(tab);
    }

    /**
     * 全文搜索的数据排版
     */
    public final void dealAllSearchTypeData(SearchResponse data) {
        Log.d(LOG_TAG, "dealAllSearchTypeData ");

        // hasData makes every section header after the first one expanded. Only the telegram,
        // depth and stock sections set it.
        boolean hasData = false;

        //电报
        if (null != data.telegram && (data.telegram.totalNum > 0)) {
            addSearchHeader(true, false, 0, "电报");
            addSearchItems(data.telegram.items, "电报", data.telegram.totalNum);
            hasData = true;
        }
        //资讯
        if (null != data.depth && (data.depth.totalNum > 0)) {
            addSearchHeader(true, hasData, 0, "资讯");
            addSearchItems(data.depth.items, "资讯", data.depth.totalNum);
            hasData = true;
        }

        //股票
        if (null != data.stock && (data.stock.totalNum > 0)) {
            addSearchHeader(true, hasData, 0, "股票");
            addSearchItems(data.stock.items, "股票", data.stock.totalNum);
            hasData = true;
        }

        //话题
        if (null != data.subject && (data.subject.totalNum > 0)) {
            // The subject section leaves hasData unchanged, but its items still make the list
            // non-empty.
            addSearchHeader(true, hasData, 0, "话题");
            markSubscribedSubjects(data);
            addSubjectItems(data, data.subject.totalNum, "话题");
        }

        Log.d(LOG_TAG, "dealAllSearchTypeData hasData=" + hasData+",size="+items.size());

        // "empty" is added only when nothing was added. Example: with only subject results,
        // hasData stays false but items has entries, so the closing marker string is added
        // instead.
        if (!hasData && items.size() == 0) {
            items.add("empty");
        } else {
            items.add("抄底成功");
        }
    }


    public final void markKeywordMatches(String userSubProject, SearchResponse data) {

        if (TextUtils.isEmpty(userSubProject)) {
            return;
        }

        // Expects a JSON array. IDs are compared as strings, so only string elements such as "12"
        // can match an item with id 12, while a numeric element would not be equal.
        JSONArray jsonArray = JSON.parseArray(userSubProject);

        // Every subject item gets its followed flag set, cleared as well as set, so earlier values
        // never remain.
        for (SearchResponse.SubjectResult.SubjectItem item : data.subject.items) {
            if (jsonArray.contains(item.id + "")) {
                item.followed = true;
            } else {
                item.followed = false;
            }
        }

    }

    /**
     * 判断是否触摸在输入框外
     */
    public boolean isTouchOutsideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Bounds come from the view's position in the window and are compared with the touch's
            // raw screen coordinates. A touch exactly on an edge counts as outside.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left) || !(event.getRawX() < right)
                    || !(event.getRawY() > top) || !(event.getRawY() < bottom);
        }
        // A focused view that is not an EditText, or no focused view at all, never counts as
        // outside.
        return false;
    }

    /**
     * 跳转到搜索列表
     */
    public static void startSearch(Context context, String searchType) {
        // No keywords extra is put here, so getStringExtra gives null for the keyword and no
        // search runs on start.
        Intent intent = new Intent(context, SearchListActivity.class);
        intent.putExtra("search_type", searchType);

        context.startActivity(intent);
    }

    public static void startSearchWithKeywords(Context context, String searchType, String keywords) {
        Intent intent = new Intent(context, SearchListActivity.class);
        intent.putExtra("search_type", searchType);
        intent.putExtra("search_keywords", keywords);

        context.startActivity(intent);
    }

}
