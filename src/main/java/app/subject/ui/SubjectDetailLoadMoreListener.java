/*
 * Forwards the pull-up load-more gesture on the subject detail page to
 * SubjectDetailActivity.loadMore for this activity.
 */
package app.subject.ui;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

/**
 * 话题详情页上拉加载更多监听器。
 * 委托给 SubjectDetailActivity.loadMore()。
 */
public class SubjectDetailLoadMoreListener implements RefreshLoadingLayout.OnLoadMoreListener {

    private final SubjectDetailActivity activity;

    public SubjectDetailLoadMoreListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Holds no state of its own; all paging data lives in the activity.
        SubjectDetailActivity.loadMore(activity);
    }
}
