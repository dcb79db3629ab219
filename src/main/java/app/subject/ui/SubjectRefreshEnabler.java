/*
 * Lets InformationFragment switch pull-to-refresh on or off for the follow list it hosts.
 */
package app.subject.ui;

import app.information.InformationFragment;

/**
 * 下拉刷新开关的监听器。
 *
 * <p>注册到父 Fragment {@link InformationFragment} 上，收到回调时启用或禁用
 * {@link SubjectListFragment} 的下拉刷新。</p>
 */
public class SubjectRefreshEnabler implements InformationFragment.RefreshStateListener {

    private final SubjectListFragment fragment;

    public SubjectRefreshEnabler(SubjectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshStateChanged(boolean enabled) {
        // refreshLayout already exists at this point, because createView builds it before
        // registering this listener.
        fragment.refreshLayout.setEnableRefresh(enabled);
    }
}
