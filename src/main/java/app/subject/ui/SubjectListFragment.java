package app.subject.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.event.LoginEvent;
import app.account.event.LogoutEvent;
import app.adapter.BaseMultiTypeAdapter;
import app.information.InformationFragment;
import app.stats.LazyFragment;
import app.util.AnalyticsUtils;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 资讯“关注”标签的 Fragment。
 *
 * <p>根视图是 {@link RefreshLoadingLayout}，它将加载状态与下拉刷新/上拉加载更多
 * 封装在一起。本类负责：</p>
 * <ol>
 *   <li>在 {@link #createView} 中创建 RefreshLoadingLayout，</li>
 *   <li>设置 adapter，</li>
 *   <li>注册刷新和加载更多监听（{@link #setupListeners} 将动作委托给本类的
 *       {@link #loadSubjects()} 和 {@link #loadArticles(boolean)}），</li>
 *   <li>可见且尚未加载成功时调用 refreshLayout.loadData() 开始加载。</li>
 * </ol>
 *
 * <p><b>数据加载链路：</b></p>
 * <pre>
 * loadSubjects()
 *   → SubjectApi.fetchNewestSubjects()
 *     → NewestSubjectCallback.onSuccess()  ← 收到话题 → subjectList.add(...)
 *       → NewestSubjectCallback.onRequestFinished() → loadArticles(true)
 *         → SubjectApi.fetchAttentionArticles()
 *           → SubjectArticleCallback.onSuccess() ← 追加文章 → adapter.setItems()
 * </pre>
 * <p>上拉加载更多：SubjectLoadMoreListener → loadArticles(false)</p>
 * <p>下拉刷新：SubjectRefreshListener → loadSubjects()</p>
 *
 * <p><b>监听的事件：</b></p>
 * <ul>
 *   <li>{@link LoginEvent}（登录）→ 重新加载</li>
 *   <li>{@link LogoutEvent}（登出）→ 重新加载</li>
 *   <li>父 Fragment 的回调 → 通过 {@link SubjectRefreshEnabler} 启用/禁用下拉刷新</li>
 * </ul>
 */
public class SubjectListFragment extends LazyFragment {

    public RefreshLoadingLayout refreshLayout;

    /**
     * 适配器——泛型使用 Object 是因为列表中混合了多种类型
     * （文章、话题、占位行、登录提示等），由 {@link SubjectListAdapter} 中的
     * {@code resolveHolderClass()} 决定每项使用哪个 Holder。
     */
    public BaseMultiTypeAdapter<Object> adapter;

    /**
     * 数据列表——混合类型。
     * 插入顺序：话题（SubjectList）→ EmptyItem → 文章（Article）→ 末尾的提示行。
     */
    public ArrayList<Object> subjectList;

    /**
     * 最后加载文章的时间——加载更多时作为 last_article_time 参数发给 API。
     * 刷新时重置为 "0"。
     */
    public String lastArticleTime;

    /**
     * 最新话题是否已加载成功。
     * 在 {@link #onVisibleChanged(boolean)} 中用于判断是否需要开始加载。
     */
    public boolean hasLoaded;

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must exist before setupAdapter, setupListeners and the enabler, which all
        // dereference refreshLayout.
        refreshLayout = new RefreshLoadingLayout(getActivity());
        // Both gestures start enabled; callbacks disable load-more on empty or error results, and
        // the parent can toggle refresh.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        // 将 RecyclerView 的条目动画时长全部设为 0
        RecyclerView.ItemAnimator animator = refreshLayout.getRecyclerView().getItemAnimator();
        if (animator != null) {
            animator.setChangeDuration(0L);
            animator.setAddDuration(0L);
            animator.setMoveDuration(0L);
            animator.setRemoveDuration(0L);
        }

        setupAdapter();
        setupListeners();

        // 向父 Fragment（InformationFragment）注册下拉刷新开关的监听器。
        ((InformationFragment) getParentFragment()).addListener(new SubjectRefreshEnabler(this));

        return refreshLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page view is tracked only when C() is true; onVisibleChanged tracks the same page on
        // becoming visible.
        if (getUserVisibleHint()) {
            AnalyticsUtils.trackPageViewPosition(getActivity(), "news", "\u5173\u6ce8");
        }
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        if (visible) {
            AnalyticsUtils.trackPageViewPosition(getActivity(), "news", "\u5173\u6ce8");
            // Retries on every show until a topic response for the current list succeeds;
            // refreshLayout is null before createView.
            if (!hasLoaded && refreshLayout != null) {
                refreshLayout.loadData();
            }
        }
    }

    @Override
    public void onLazyLoad() {
        // 回到列表顶部，启用下拉刷新并重新加载
        if (null != refreshLayout) {
            refreshLayout.getRecyclerView().scrollToPosition(0);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.loadData();
        }
    }

    // ==================== 列表启动 ====================

    /**
     * 配置下拉刷新和上拉加载更多监听器，分别转发到
     * {@link #loadSubjects()} 和 {@link #loadArticles(boolean)}。
     */
    public final void setupListeners() {
        refreshLayout.setOnRefreshListener(new SubjectRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new SubjectLoadMoreListener(this));
    }

    /**
     * 加载最新话题数据。由下拉刷新触发，也在登录/登出事件后触发。
     * 创建新的 ArrayList 替代旧列表，然后通过 NewestSubjectCallback 填充数据。
     * 回调中用这份列表引用判断列表是否已被再次替换。
     */
    public final void loadSubjects() {
        // A fresh list makes callbacks holding the previous one drop their responses, since they
        // compare by reference. hasLoaded is not reset here.
        subjectList = new ArrayList<Object>();
        ArrayList<Object> finalList = subjectList;
        SubjectApi.fetchNewestSubjects(new NewestSubjectCallback(this, finalList));
    }

    /**
     * 加载文章列表。
     *
     * @param refresh true 表示从头加载，false 表示加载更多（追加）
     */
    public final void loadArticles(boolean refresh) {

        // A refresh restarts paging from "0"; load-more keeps the time stored by the previous
        // page.
        if (refresh) {
            lastArticleTime = "0";
            refreshLayout.showContent();
        }

        // The callback is told the mode because refresh and load-more handle an empty page
        // differently.
        SubjectApi.fetchAttentionArticles(lastArticleTime, new SubjectArticleCallback(this, refresh));
    }

    // ==================== 适配器配置 ====================

    /**
     * 创建适配器并绑定到 RefreshLoadingLayout。
     */
    public final void setupAdapter() {
        adapter = new SubjectListAdapter(this);
        refreshLayout.setAdapter(adapter);
    }

    // ==================== 事件响应 ====================

    /**
     * 监听登录事件，重新加载列表。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Login and logout both rebuild the list from the topic request, dropping responses tied
        // to the previous list.
        loadSubjects();
    }

    /**
     * 监听登出事件，重新加载列表。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        loadSubjects();
    }
}
