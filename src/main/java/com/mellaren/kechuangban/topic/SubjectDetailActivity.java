/*
 * Shows one subject's detail screen. initData reads the subject id from the launching intent, the
 * header and list views are wired next, and then the refresh layout is asked to load. Requests go
 * through SubjectApi. The callbacks and listeners from app.subject.ui reach back through the
 * static accessors at the bottom to read and change the items list, the adapter, the header views
 * and the subject fields. Load-more pages are keyed by the time of the last item in items. The
 * header bar and the follow button show whatever bindSubject was last given.
 */
package com.mellaren.kechuangban.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.mellaren.kechuangban.topic.widgets.FollowView;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.subject.ui.SubjectApi;
import app.subject.ui.SubjectDetailAdapter;
import app.subject.ui.SubjectDetailCallback;
import app.subject.ui.SubjectDetailLoadMoreListener;
import app.subject.ui.SubjectDetailRefreshListener;
import app.subject.ui.SubjectDetailScrollListener;
import app.subject.ui.SubjectFollowListener;
import app.subject.ui.SubjectLoginClickListener;
import app.subject.ui.SubjectMoreArticlesCallback;
import app.subject.ui.SubjectShareClickListener;
import app.subject.ui.SubjectStockClickListener;
import app.subject.model.SubjectDetail;
import app.subject.model.SubjectInfo;
import app.util.DensityUtils;
import app.util.StatusBarHelper;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailActivity extends SwipeBackActivity {
    /**
     * Within this class, page is only read and written through getPage and setPage.
     */
    public int page;
    /**
     * Sent as the page-size argument of every load-more request. It is 0 until something assigns
     * it.
     */
    public int pageSize;

    public ImageView coverImage;
    public TextView nameText;
    public ImageView shareIcon;
    public LinearLayout shareLayout;

    public TextView titleText;
    public LinearLayout backLayout;
    public FollowView followView;

    public String subjectId;
    public String subjectName;
    public RefreshLoadingLayout refreshLayout;
    public BaseMultiTypeAdapter<Object> adapter;
    public List<Object> items;
    /**
     * Expanded row positions, handed to the adapter under "subject_item_adapter_expaned".
     * resetExpanded empties this same list and hands it over again.
     */
    public ArrayList<Integer> expandedPositions;

    /**
     * Set from outside through setSubjectInfo and set to null in onDestroy, so getSubjectInfo
     * returns null after the screen is destroyed.
     */
    public SubjectDetail subjectInfo;
    public LinearLayoutManager layoutManager;
    /**
     * 100dp converted to pixels in initHeaderViews and exposed through getHeaderHeight.
     */
    public int headerHeight;
    /**
     * The header row most recently built by addSubjectItem. Earlier ones stay in items but are no
     * longer referenced here.
     */
    public SubjectInfo subjectHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail);
        // initData must run before initViews, because initViews hands expandedPositions to the
        // adapter and the list would still be null otherwise.
        initData();
        initHeaderViews();
        initViews();
        StatusBarHelper.setDarkIcon(this, false);
        // Loading starts only after the header views, the adapter and all listeners exist, so any
        // callback it triggers finds them in place.
        refreshLayout.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subjectInfo = null;
    }

    public final void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        backLayout = (LinearLayout) findViewById(R.id.layout_back);
        backLayout.setOnClickListener(new SubjectStockClickListener(this));

        refreshLayout = (RefreshLoadingLayout) findViewById(R.id.subject_detail_refresh_layout);
        adapter = new SubjectDetailAdapter(this);
        // Uses the same key that resetExpanded uses to replace the list.
        adapter.putExtra("subject_item_adapter_expaned", expandedPositions);
        // Kept so the app.subject.ui classes can reach the list's layout manager through
        // getLayoutManager.
        layoutManager = refreshLayout.getManager();
        refreshLayout.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new SubjectDetailRefreshListener(this));

        refreshLayout.setOnLoadMoreListener(new SubjectDetailLoadMoreListener(this));
        // getItemAnimator can return null when the RecyclerView has no animator. Otherwise all
        // four durations are set to zero, so row changes, inserts, moves and removals appear
        // without animation.
        RecyclerView.ItemAnimator animator = refreshLayout.getRecyclerView().getItemAnimator();
        if (animator != null) {
            animator.setChangeDuration(0L);
            animator.setAddDuration(0L);
            animator.setMoveDuration(0L);
            animator.setRemoveDuration(0L);
        }
        refreshLayout.getRecyclerView().addOnScrollListener(new SubjectDetailScrollListener(this));
    }

    public final void loadMoreItems() {
        // Does nothing when items is null or empty, or when subjectId is blank, so no request is
        // sent before the first load has produced rows.
        if (items != null && items.size() != 0) {
            if (StringUtils.isBlank(subjectId)) {
                return;
            }
            // The last item is an Article: SubjectDetailCallback keeps load-more off when there is
            // none.
            Object object = items.get(items.size() - 1);
            SubjectDetail.Article article = (SubjectDetail.Article) object;
            // The last article's time is the paging cursor. With time 12345 and pageSize 20, the
            // request gets "12345" and "20" as strings, and SubjectMoreArticlesCallback handles
            // the reply.
            SubjectApi.fetchSubjectArticles(subjectId, "" + article.time, "" + pageSize, new SubjectMoreArticlesCallback(this));
        }
    }

    public final void loadSubject() {
        // Fetches the detail for the current subjectId. SubjectDetailCallback receives the result
        // and drives the screen through the static accessors.
        SubjectApi.fetchSubjectDetail(subjectId, new SubjectDetailCallback(this));
    }

    public final void resetExpanded() {
        // Clears the list in place and then registers it with the adapter again under the same
        // key.
        expandedPositions.clear();
        adapter.putExtra("subject_item_adapter_expaned", expandedPositions);
    }

    public final void bindSubject(SubjectDetail subjectInfo) {
        // Fills the header bar and binds the follow button to this subject. It also stores the
        // image and name on the adapter for its rows.
        nameText.setText(subjectInfo.name);
        followView.bindFollow(subjectInfo.id, subjectInfo.attention);
        adapter.putExtra("adapter_subject_image", subjectInfo.img);
        adapter.putExtra("adapter_subject_name", subjectInfo.name);
    }

    public final void addSubjectItem(SubjectDetail subjectInfo) {
        // Each call creates a new SubjectInfo and appends it to the end of items. Nothing here
        // removes an earlier one, so repeated calls add repeated header rows unless clearItems
        // runs first.
        subjectHeader = new SubjectInfo();
        subjectHeader.id = subjectInfo.id;
        subjectHeader.push = subjectInfo.attention;
        subjectHeader.attention = subjectInfo.push;
        subjectHeader.name = subjectInfo.name;
        subjectHeader.content = subjectInfo.description;
        subjectHeader.img = subjectInfo.img;
        subjectHeader.attentionNum = subjectInfo.attentionNum;
        items.add(subjectHeader);
    }

    public final void clearItems() {
        // Keeps the existing list instance and only empties it. A new list is created only when
        // items is null.
        if (items != null) {
            items.clear();
        } else {
            items = new ArrayList<>();
        }
    }

    public final void updateSubjectId(SubjectDetail subjectDetail) {
        // The numeric id becomes its decimal string, so id 42 becomes "42", the value later used
        // for load-more requests.
        subjectId = "" + subjectDetail.id;
    }

    public final void initData() {
        items = new ArrayList<>();
        expandedPositions = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // subjectId stays null when the extra "subject_id" is missing.
            subjectId = intent.getStringExtra("subject_id");
        } else {
            // finish() does not stop onCreate, which still goes on to set up the views and start
            // loading.
            finish();
        }
    }

    public final void initHeaderViews() {
        headerHeight = DensityUtils.dpToPx(this, 100.0F);
        coverImage = (ImageView) findViewById(R.id.iv_title_left);
        nameText = (TextView) findViewById(R.id.tv_title_left);
        shareIcon = (ImageView) findViewById(R.id.iv_share);
        shareLayout = (LinearLayout) findViewById(R.id.layout_share);
        // The name stays empty until bindSubject sets it.
        nameText.setText("");
        followView = (FollowView) findViewById(R.id.follow_view);
        // The follow button starts out not clickable, and nothing in this class turns clicking
        // back on.
        followView.setClickable(false);
        followView.setOnFollowChangedListener(new SubjectFollowListener(this));
        shareLayout.setOnClickListener(new SubjectShareClickListener(this));
        findViewById(R.id.layout_login).setOnClickListener(new SubjectLoginClickListener(this));
    }

    /**
     * Applies one alpha value to the cover, the name and the follow button, so the three fade
     * together.
     */
    public final void setHeaderAlpha(float alpha) {
        coverImage.setAlpha(alpha);
        nameText.setAlpha(alpha);
        followView.setAlpha(alpha);
    }

    /**
     * Pull-to-refresh and load-more are always switched on or off together.
     */
    public final void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
        refreshLayout.setEnableLoadMore(enabled);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, SubjectDetailActivity.class);
        // The extra key must match the one initData reads.
        intent.putExtra("subject_id", subjectId);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startForResult(Context context, String subjectId, int code) {
        Intent intent = new Intent(context, SubjectDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        ((Activity)context).startActivityForResult(intent, code);
    }

    /**
     * Static access for the callbacks and listeners of app.subject.ui.
     */
    public static List<Object> getItems(SubjectDetailActivity activity) {
        return activity.items;
    }

    public static BaseMultiTypeAdapter<Object> getAdapter(SubjectDetailActivity activity) {
        return activity.adapter;
    }

    public static RefreshLoadingLayout getRefreshLayout(SubjectDetailActivity activity) {
        return activity.refreshLayout;
    }

    public static TextView getTitleText(SubjectDetailActivity activity) {
        return activity.titleText;
    }

    public static LinearLayout getShareLayout(SubjectDetailActivity activity) {
        return activity.shareLayout;
    }

    public static ImageView getShareIcon(SubjectDetailActivity activity) {
        return activity.shareIcon;
    }

    public static LinearLayout getBackLayout(SubjectDetailActivity activity) {
        return activity.backLayout;
    }

    public static FollowView getFollowView(SubjectDetailActivity activity) {
        return activity.followView;
    }

    public static LinearLayoutManager getLayoutManager(SubjectDetailActivity activity) {
        return activity.layoutManager;
    }

    public static int getHeaderHeight(SubjectDetailActivity activity) {
        return activity.headerHeight;
    }

    public static SubjectInfo getSubjectHeader(SubjectDetailActivity activity) {
        return activity.subjectHeader;
    }

    public static SubjectDetail getSubjectInfo(SubjectDetailActivity activity) {
        return activity.subjectInfo;
    }

    /**
     * The only place in this class that assigns subjectInfo apart from onDestroy.
     */
    public static void setSubjectInfo(SubjectDetailActivity activity, SubjectDetail subjectInfo) {
        activity.subjectInfo = subjectInfo;
    }

    /**
     * Holds the subject's stock code, which the stock button opens.
     */
    public static String getSubjectName(SubjectDetailActivity activity) {
        return activity.subjectName;
    }

    public static void setSubjectName(SubjectDetailActivity activity, String subjectName) {
        activity.subjectName = subjectName;
    }

    public static int getPage(SubjectDetailActivity activity) {
        return activity.page;
    }

    public static void setPage(SubjectDetailActivity activity, int page) {
        activity.page = page;
    }

    /**
     * Holds the top article's id, sent as articleId with every further page.
     */
    public static void setPageSize(SubjectDetailActivity activity, int pageSize) {
        activity.pageSize = pageSize;
    }

    public static void applyHeaderAlpha(SubjectDetailActivity activity, float alpha) {
        activity.setHeaderAlpha(alpha);
    }

    public static void applyRefreshEnabled(SubjectDetailActivity activity, boolean enabled) {
        activity.setRefreshEnabled(enabled);
    }

    public static void clearExpanded(SubjectDetailActivity activity) {
        activity.resetExpanded();
    }

    public static void applySubjectId(SubjectDetailActivity activity, SubjectDetail subjectDetail) {
        activity.updateSubjectId(subjectDetail);
    }

    public static void renderSubject(SubjectDetailActivity activity, SubjectDetail subjectInfo) {
        activity.bindSubject(subjectInfo);
    }

    public static void appendSubjectItem(SubjectDetailActivity activity, SubjectDetail subjectInfo) {
        activity.addSubjectItem(subjectInfo);
    }

    public static void loadMore(SubjectDetailActivity activity) {
        activity.loadMoreItems();
    }

    public static void reloadSubject(SubjectDetailActivity activity) {
        activity.loadSubject();
    }

    public static void resetItems(SubjectDetailActivity activity) {
        activity.clearItems();
    }
}
