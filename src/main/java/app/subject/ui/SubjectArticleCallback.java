/*
 * Second step of the follow-list load: appends articles from followed subjects to
 * fragment.subjectList, records the last article's time for the next page, and turns load-more off
 * when a page comes back empty. On refresh the new rows follow the subject rows that
 * NewestSubjectCallback already added, and the whole list is handed to the adapter at the end.
 */
package app.subject.ui;

import app.http.ApiCallback;
import notice.event.TopicRedDotEvent;
import app.subject.model.Blank;
import app.subject.model.EmptyBean;
import app.subject.model.SubjectDetail;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 关注话题文章列表的数据回调。
 *
 * <p>{@link SubjectApi#fetchAttentionArticles} 的回调，在刷新和加载更多两种模式下的行为不同：</p>
 * <ul>
 *   <li>刷新时（refresh = true）：有数据则追加并显示内容；没有数据则添加 Blank 占位行
 *       并禁用加载更多。最后发送 {@link TopicRedDotEvent}。</li>
 *   <li>加载更多时（refresh = false）：有数据则追加到列表末尾；
 *       没有数据则添加"抄底成功"行（已到达列表底部）并禁用加载更多。</li>
 * </ul>
 *
 * <p>错误码 20101 或 10016 时：在列表末尾添加 EmptyBean（登录提示行）。</p>
 */
public class SubjectArticleCallback extends ApiCallback<ArrayList<SubjectDetail.Article>> {

    private final SubjectListFragment fragment;

    /**
     * true 表示刷新，false 表示加载更多（追加到末尾）。
     */
    private final boolean refresh;

    public SubjectArticleCallback(SubjectListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ArrayList<SubjectDetail.Article> result) {
        super.onSuccess(result);

        // 重置条目展开状态缓存
        fragment.adapter.putExtra("subject_item_adapter_expaned", new ArrayList());

        // Enabled first so that a non-empty page keeps load-more on; the empty branches below turn
        // it off again.
        fragment.refreshLayout.setEnableLoadMore(true);

        if (refresh) {
            if (result.size() > 0) {
                fragment.subjectList.addAll(result);
                fragment.refreshLayout.showContent();

                // 记录最后一篇文章的时间，作为下一页请求的 last_article_time
                fragment.lastArticleTime = String.valueOf(result.get(result.size() - 1).time);

            } else {
                // 刷新返回空结果
                fragment.subjectList.add(new Blank());
                fragment.refreshLayout.showContent();
                fragment.refreshLayout.setEnableLoadMore(false);
            }

            // Posted on every successful refresh, whether or not the page was empty.
            EventBus.getDefault().post(new TopicRedDotEvent(false));

        } else {
            // 加载更多模式：新数据追加到已有列表末尾
            if (result.size() > 0) {
                // Example: if the last article's time is 1500, the next load-more request sends
                // last_article_time "1500".
                fragment.lastArticleTime = String.valueOf(result.get(result.size() - 1).time);
                fragment.subjectList.addAll(result);
                fragment.refreshLayout.finishLoadMore();

            } else {
                // 加载更多返回空结果——已经到达了列表底部
                fragment.subjectList.add("\u6284\u5e95\u6210\u529f");
                fragment.refreshLayout.setEnableLoadMore(false);
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // Every success path ends here and passes the full list, not just the new page.
        fragment.adapter.setItems(fragment.subjectList);
    }

    @Override
    public void onApiError(int code, String msg) {

        // 这两种错误码在列表末尾显示 EmptyBean 行，由 LoginPromptHolder 渲染
        if (code == 20101 || code == 10016) {

            // Other codes change nothing here; with these two codes, load-more is also turned off
            // after the EmptyBean row is added.
            fragment.subjectList.add(new EmptyBean());
            fragment.adapter.setItems(fragment.subjectList);
            fragment.refreshLayout.showContent();
            fragment.refreshLayout.setEnableLoadMore(false);
        }
    }
}
