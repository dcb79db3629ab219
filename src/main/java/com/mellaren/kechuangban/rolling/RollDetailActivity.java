/*
 * Shows the detail screen for one rolling news item, identified by the "article_id" extra.
 * onCreate runs initData, then initViews, then refreshLayout.loadData(), so the id is read and
 * recorded before the views and the adapter exist, and the views exist before the first load.
 * initData adds the id to the shared ArticleCollectionStore under the Rolling type. loadDetail
 * passes that id and the current user id to RollApi with a callback that holds this activity.
 * Pressing back finishes the screen and, when the notification flag was set, also opens
 * MainActivity.
 */
package com.mellaren.kechuangban.rolling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mellaren.kechuangban.MainActivity;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.mellaren.kechuangban.widgets.CommonTopLayout;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.account.callback.UserSession;
import app.adapter.BaseMultiTypeAdapter;
import app.config.AppConstants;
import app.rolling.detail.BackClickListener;
import app.rolling.detail.RefreshActivityListener;
import app.rolling.detail.RollApi;
import app.rolling.detail.RollDetailTypeSelector;
import app.rolling.detail.RollListCallback;
import app.rolling.binding.ArticleCollectionStore;

import java.util.ArrayList;
import java.util.List;

/**
 * title: 滚动资讯详情页面
 */
public class RollDetailActivity extends SwipeBackActivity {
    /**
     * Read from the AppConstants.notificationKey extra; launch() never sets that extra, so it
     * stays false for screens started through launch().
     */
    public boolean returnToMain;
    public String articleId;
    public CommonTopLayout topLayout;
    public RefreshLoadingLayout refreshLayout;
    public BaseMultiTypeAdapter<Object> adapter;
    public List<Object> articles;

    @Override
    public void onBackPressed() {
        // The transition finish runs first; when returnToMain is true, MainActivity is then
        // started with tab 0.
        finishWithTransition(this);
        if (returnToMain) {
            MainActivity.start(this, 0, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_detail);
        returnToMain = getIntent().getBooleanExtra(AppConstants.notificationKey, false);
        initData();
        initViews();
        refreshLayout.loadData();
    }

    /**
     * The articles list is created here, before initViews builds the adapter.
     */
    public final void initData() {
        this.articles = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            articleId = intent.getStringExtra("article_id");
            // Recording happens on open, so opening an article is enough to add it to the Rolling
            // collection.
            recordArticle(articleId);
        } else {
            this.finish();
        }
    }

    public final void initViews() {
        topLayout = findViewById(R.id.common_top_layout);
        topLayout.getBackLayout().setOnClickListener(new BackClickListener(this));
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh and load-more are both turned off, so loading only starts from the
        // loadData() call in onCreate or from the listener set below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter = new RollDetailTypeSelector(this);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshActivityListener(this));
    }

    public final void loadDetail() {
        RollApi.getMonitorInfo(articleId, UserSession.getUserId(), new RollListCallback(this));
    }

    /**
     * The contains check keeps each id from being added to the Rolling collection more than once.
     */
    public final void recordArticle(String articletId) {
        if (!ArticleCollectionStore.getInstance().contains(articletId, ArticleCollectionStore.CollectionType.Rolling)) {
            ArticleCollectionStore.getInstance().add(ArticleCollectionStore.CollectionType.Rolling, articletId);
        }
    }

    public static void launch(Context context, String articleId) {
        Intent intent = new Intent(context, RollDetailActivity.class);
        intent.putExtra("article_id", articleId);
        context.startActivity(intent);
    }

}
