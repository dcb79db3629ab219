package app.subject.ui;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

/**
 * 上拉加载更多监听器。
 *
 * <p>{@link RefreshLoadingLayout} 的上拉加载动作，转发给 {@code loadArticles(false)}。
 * 参数 {@code false} 表示"加载更多"而非刷新，加载的文章会追加到列表末尾。</p>
 */
public class SubjectLoadMoreListener implements RefreshLoadingLayout.OnLoadMoreListener {

    private final SubjectListFragment fragment;

    public SubjectLoadMoreListener(SubjectListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the existing rows and the stored paging time; appending stops once an empty page
     * disables load-more.
     */
    @Override
    public void onLoadMore() {
        // refresh 参数为 false，表示加载更多；为 true 时从头加载
        fragment.loadArticles(false);
    }
}
