/*
 * Paged list of followed content, opened only for logged-in users. onCreate builds the list and
 * then asks the refresh layout to load. The refresh and load-more listeners call back through
 * loadDataFor. ConcernListCallback receives the refresh type and reaches the list, adapter and
 * layout through the static getters. dataList is the shared store whose last item supplies the
 * paging cursor.
 */
package com.mellaren.kechuangban.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.mellaren.kechuangban.widgets.CommonTopLayout;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.account.callback.ConcernListCallback;
import app.account.callback.ConcernLoadMoreListener;
import app.account.callback.ConcernRefreshListener;
import app.account.callback.ConcernTypeResolver;
import app.account.callback.SubjectOpenClickListener;
import app.account.callback.UserSession;
import app.adapter.BaseMultiTypeAdapter;
import app.subject.ui.SubjectApi;
import app.subject.model.ArticleSummary;
import d.d.a.x.anim.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class UserConcernActivity extends SwipeBackActivity {
    /**
     * Created in onCreate before the list is wired up, so listeners and callbacks find a non-null
     * list.
     */
    public List<Object> dataList;
    public RefreshLoadingLayout refreshLayout;
    public BaseMultiTypeAdapter<Object> adapter;

    public static RefreshLoadingLayout getRefreshLayout(UserConcernActivity activity) {
        return activity.refreshLayout;
    }

    public static List getDataList(UserConcernActivity activity) {
        return activity.dataList;
    }

    public static BaseMultiTypeAdapter getAdapter(UserConcernActivity activity) {
        return activity.adapter;
    }

    /**
     * Static bridge that lets listener objects outside this class run loadData.
     */
    public static void loadDataFor(UserConcernActivity activity, String refreshType) {
        activity.loadData(refreshType);
    }

    public static void start(Context context) {
        // A logged-out caller is sent to login instead of this screen.
        if(UserSession.isLoggedIn()) {
            Intent intent = new Intent(context, UserConcernActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.start(context);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.base_activity_article_list);

        dataList = new ArrayList<>();

        // Turns off the shared RefreshHelper config before the list is built.
        RefreshHelper.getInstance().getConfig().setEnabled(false);

        initTopBar();
        initList();

        // The first load is requested through the layout rather than by calling loadData directly.
        refreshLayout.loadData();
    }

    public final void initTopBar() {
        CommonTopLayout topLayout = findViewById(R.id.common_top);
        topLayout.setTitleContent("我的关注");
        topLayout.applyTitleStyle();
        topLayout.setbackEven(this);
    }

    public final void initList() {
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        adapter = new ConcernTypeResolver(this);
        refreshLayout.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new ConcernRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new ConcernLoadMoreListener(this));

        // The empty view is inflated without a parent; a tap on it is handled by
        // SubjectOpenClickListener.
        View view = LayoutInflater.from(this).inflate(R.layout.base_view_search_none, null);

        view.setOnClickListener(new SubjectOpenClickListener(this));
        refreshLayout.setEmptyView(view);
    }

    // "0" reloads from the start; otherwise pages on from the last item's time
    public final void loadData(String refreshType) {
        String articleTime = "0";
        if(!refreshType.equals("0")) {
            // Precondition: any value other than "0" needs a non-empty dataList whose last item is
            // an ArticleSummary. Example: if that item's articleTime is 12345, the cursor becomes
            // "12345".
            ArticleSummary last = (ArticleSummary) dataList.get(dataList.size() - 1);
            articleTime = last.articleTime + "";
        }
        // Asks for 20 items after the cursor; the callback is handed refreshType along with this
        // activity.
        SubjectApi.fetchFreeSubjects(articleTime, 20, new ConcernListCallback(this, refreshType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("userConcern", "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Reloads the list when a screen started with request code 1001 returns result code 0.
        if(requestCode == 1001 && resultCode == 0) {
            refreshLayout.loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
