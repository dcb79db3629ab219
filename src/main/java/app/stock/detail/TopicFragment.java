/*
 * Shows a stock's topic: a header with name, avatar and follow button, and a vertical article list
 * that grows by paging. createView binds the views and sends the first request.
 * TopicDetailCallback fills the header and the first page and sets lastId, pageSize and pageIndex.
 * TopicListCallback appends later pages and moves lastId. The load-more gesture stays off until a
 * first page with articles arrives.
 */
package app.stock.detail;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.SimpleItemAnimator;

import app.adapter.SingleTypeAdapter;
import app.stats.LazyFragment;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.ui.holder.RollViewHolder;
import app.subject.ui.SubjectApi;
import app.subject.model.SubjectDetail;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.topic.widgets.FollowView;
import com.mellaren.kechuangban.widgets.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends LazyFragment {

    public SmartRefreshLayout refreshLayout;
    public NestedScrollView contentScroll;
    public FollowView followView;
    public CircleImageView avatar;
    public TextView nameText;
    public RecyclerView recyclerView;
    public SingleTypeAdapter<SubjectDetail.Article> topicAdapter;
    public View followArea;
    public View emptyView;

    public int selectedTab = 0;

    /**
     * Shared with the adapter and with both callbacks, which clear, fill and append to it.
     */
    public List<SubjectDetail.Article> topicItems;
    public String stockId;
    /**
     * Paging cursor: lastId is the time of the last loaded article, while pageSize and pageIndex
     * come from the first-page response.
     */
    public long lastId;
    public int pageSize;
    public int pageIndex;


    public static TopicFragment newInstance(String stockId) {
        Bundle args = new Bundle();
        args.putString("stock_id", stockId);
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created only if absent, so a repeated onCreate call on the same instance keeps the
        // existing items.
        if (topicItems == null) {
            topicItems = new ArrayList<>();
        }
        Bundle args = getArguments();
        if (args != null) {
            stockId = args.getString("stock_id");
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_stock_topic, container, false);
        bindViews(root);
        loadTopics();
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public final void bindViews(View root) {
        followArea = root.findViewById(R.id.stock_detail_bottom_layout);
        emptyView = root.findViewById(R.id.tip_empty_topic);
        avatar = root.findViewById(R.id.topic_avatar);
        followView = root.findViewById(R.id.topic_follow);
        nameText = root.findViewById(R.id.topic_user_name);
        contentScroll = root.findViewById(R.id.subject_detail_scroll);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.topic_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // topicItems must already exist here. onCreate creates it before the view is built.
        topicAdapter = new SingleTypeAdapter<>(RollViewHolder.class, topicItems);
        recyclerView.setAdapter(topicAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Load-more stays off until TopicDetailCallback receives a non-empty first page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new RefreshLoadMoreListener(this));
    }

    public final void loadTopics() {
        // Sends the first-page request for stockId, and TopicDetailCallback handles the answer.
        SubjectApi.fetchSubjectDetail(stockId, new TopicDetailCallback(this));
    }

    public final void showTopicDetail(SubjectDetail subject) {
        // A null subject hides the whole scroll area, header included.
        if (subject == null) {
            contentScroll.setVisibility(View.GONE);
        } else {
            contentScroll.setVisibility(View.VISIBLE);

            nameText.setText(subject.name);
            followView.bindFollow(subject.id, subject.attention);
            // The avatar loads from subject.img, with the same icon shown while loading and on
            // error.
            ImageRequest.ImageRequestBuilder builder = ImageHelper.createRequest(avatar, subject.img);
            builder.setPlaceholderRes(R.drawable.icon_rank);
            builder.setErrorRes(R.drawable.icon_rank);
            builder.build().load();
            // The listener captures this subject, so a later detail response replaces it with a
            // new one.
            followArea.setOnClickListener(new TopicClickListener(this, subject));
        }
    }

    public void loadMore() {
        // No request is sent before a first page is loaded, or while pageSize is 0.
        if (topicItems == null || topicItems.size() == 0 || pageSize == 0) {
            return;
        }

        // All three cursor values are sent as strings, so pageIndex 5, lastId 1200 and pageSize 20
        // become "5", "1200" and "20".
        SubjectApi.fetchSubjectArticles("" + pageIndex, "" + lastId, "" + pageSize, new TopicListCallback(this));
    }

    /**
     * Static helpers used by the callback and listener classes to reach this fragment's fields and
     * methods.
     */
    public static void showTopicDetailFor(TopicFragment fragment, SubjectDetail subject) {
        fragment.showTopicDetail(subject);
    }

    public static int setPageIndex(TopicFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    public static long setLastId(TopicFragment fragment, long lastId) {
        fragment.lastId = lastId;
        return lastId;
    }

    public static SmartRefreshLayout getRefreshLayout(TopicFragment fragment) {
        return fragment.refreshLayout;
    }

    public static int setPageSize(TopicFragment fragment, int pageSize) {
        fragment.pageSize = pageSize;
        return pageSize;
    }

    public static View getEmptyView(TopicFragment fragment) {
        return fragment.emptyView;
    }

    public static List getTopicItems(TopicFragment fragment) {
        return fragment.topicItems;
    }

    public static SingleTypeAdapter getTopicAdapter(TopicFragment fragment) {
        return fragment.topicAdapter;
    }
}
