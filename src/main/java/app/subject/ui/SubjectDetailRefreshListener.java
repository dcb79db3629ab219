/*
 * Restarts the subject detail page on pull-to-refresh by clearing its items and reloading the
 * subject.
 */
package app.subject.ui;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

/**
 * 话题详情页下拉刷新监听器。
 *
 * <p>下拉刷新时先调用 {@code resetItems()}，重新启用加载更多，
 * 再调用 {@code reloadSubject()} 重新加载话题详情。</p>
 */
public class SubjectDetailRefreshListener implements RefreshLoadingLayout.OnRefreshListener {

    private final SubjectDetailActivity activity;

    public SubjectDetailRefreshListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SubjectDetailActivity.resetItems(activity);
        // Turned back on because an earlier empty page or a header-only result switches load-more
        // off.
        SubjectDetailActivity.getRefreshLayout(activity).setEnableLoadMore(true);
        SubjectDetailActivity.reloadSubject(activity);
    }
}
