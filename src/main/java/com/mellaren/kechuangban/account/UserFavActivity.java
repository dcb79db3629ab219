/*
 * Paged list of the user's favourite articles, built like the followed list. onCreate creates
 * dataList, wires the refresh layout with FavTypeResolver and the Fav refresh and load-more
 * listeners, and then triggers the first load. The listeners re-enter through loadDataFor, and
 * FavListCallback receives the flag and reaches the list, adapter and layout through the static
 * getters.
 */
package com.mellaren.kechuangban.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.mellaren.kechuangban.widgets.CommonTopLayout;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.account.callback.FavListCallback;
import app.account.callback.FavLoadMoreListener;
import app.account.callback.FavRefreshListener;
import app.account.callback.FavTypeResolver;
import app.account.callback.UserSession;
import app.user.api.UserApi;
import app.model.ArticleInfo;
import app.adapter.BaseMultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserFavActivity extends SwipeBackActivity {
    public List<Object> dataList;
    public RefreshLoadingLayout refreshLayout;
    public BaseMultiTypeAdapter<Object> adapter;

    public static RefreshLoadingLayout getRefreshLayout(UserFavActivity activity) {
        return activity.refreshLayout;
    }

    public static List getDataList(UserFavActivity activity) {
        return activity.dataList;
    }

    public static BaseMultiTypeAdapter getAdapter(UserFavActivity activity) {
        return activity.adapter;
    }

    public static void loadDataFor(UserFavActivity activity, String refreshFlag) {
        activity.loadData(refreshFlag);
    }

    public static void start(Context context) {
        // A logged-out caller is sent to login instead of this screen.
        if(UserSession.isLoggedIn()) {
            Intent intent = new Intent(context, UserFavActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.start(context);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.base_activity_article_list);

        // Created before initList, so the adapter and callbacks find a non-null list.
        dataList = new ArrayList<>();

        initTopBar();
        initList();

        refreshLayout.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initList() {
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        adapter = new FavTypeResolver(this);
        refreshLayout.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new FavRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new FavLoadMoreListener(this));

        // Reuses the search-empty layout, with its text replaced by a no-favourites message, as
        // the list's empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.base_view_search_none, null);

        ((TextView)view.findViewById(R.id.search_none_text)).setText("您还没有收藏任何文章");
        refreshLayout.setEmptyView(view);
    }

    public final void initTopBar() {
        CommonTopLayout topLayout = findViewById(R.id.common_top);
        topLayout.setTitleContent("我的收藏");
        topLayout.applyTitleStyle();
        topLayout.setbackEven(this);
    }

    // "0" reloads from the start; otherwise pages on from the last item's time
    public final void loadData(String refreshFlag) {
        String ctime = "0";
        if(!refreshFlag.equals("0")) {
            // Precondition: any flag other than "0" needs a non-empty list ending in an
            // ArticleInfo, and its ctime becomes the cursor. Example: a ctime of 500 gives "500".
            ArticleInfo last = (ArticleInfo) dataList.get(dataList.size() - 1);
            ctime = last.ctime + "";
        }
        // Unlike the followed list, the flag itself is sent to getCollection along with the
        // cursor, and no page size is passed.
        UserApi.getCollection(refreshFlag, ctime, new FavListCallback(this, refreshFlag));
    }
}
