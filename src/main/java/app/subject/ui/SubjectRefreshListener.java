/*
 * Sends pull-to-refresh on the follow list to loadSubjects.
 */
package app.subject.ui;

import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

/**
 * 下拉刷新监听器。
 *
 * <p>{@link RefreshLoadingLayout} 的下拉刷新动作转发给 Fragment 的
 * {@code loadSubjects()}。</p>
 */
public class SubjectRefreshListener implements RefreshLoadingLayout.OnRefreshListener {

    private final SubjectListFragment fragment;

    public SubjectRefreshListener(SubjectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // loadSubjects swaps in a new list, so a NewestSubjectCallback still pending for the old
        // list discards its result.
        fragment.loadSubjects();
    }
}
