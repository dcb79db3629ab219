/*
 * Applies a loaded subject detail to SubjectDetailActivity through its static accessors. A valid
 * subject sets the stored info, the toolbar views, the stock entry and the item list, with the
 * pinned article before the rest. An invalid one shows the title text and turns off refresh and
 * share. onRequestFinished then shows either content or the error screen, and the error screen
 * appears only when no earlier load has stored a SubjectInfo.
 */
package app.subject.ui;

import com.mellaren.kechuangban.R;
import android.text.TextUtils;
import android.view.View;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import app.http.ApiCallback;
import app.subject.model.SubjectDetail;
import app.util.StringUtils;

import java.util.List;

/**
 * 话题详情数据回调。
 *
 * <p>{@code SubjectApi.fetchSubjectDetail()} 的回调：</p>
 * <ul>
 *   <li>onSuccess — 话题有效（id != 0 且 name 不为空）时填充页面和列表，
 *       否则切换到无效话题的显示状态。</li>
 *   <li>onRequestFinished — 成功时显示内容；失败且还没有话题数据时显示错误。</li>
 * </ul>
 */
public class SubjectDetailCallback extends ApiCallback<SubjectDetail> {

    private final SubjectDetailActivity activity;

    public SubjectDetailCallback(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SubjectDetail result) {

        // Cleared before either branch, so expansion state never carries over from a previous
        // load.
        SubjectDetailActivity.clearExpanded(activity);

        // id 为 0 或 name 为空时视为无效话题
        if (result == null || result.id == 0 || TextUtils.isEmpty(result.name)) {

            SubjectDetailActivity.getTitleText(activity).setVisibility(View.VISIBLE);
            SubjectDetailActivity.applyRefreshEnabled(activity, false);
            SubjectDetailActivity.getShareLayout(activity).setVisibility(View.GONE);
            SubjectDetailActivity.getShareIcon(activity).setImageResource(R.drawable.back_icon);

        } else {

            // Stored first; onRequestFinished, SubjectShareClickListener and SubjectFollowListener
            // all read it back.
            SubjectDetailActivity.setSubjectInfo(activity, result);

            // 有关联股票时显示股票入口，否则隐藏
            if (StringUtils.isNotBlank(result.stockCode)) {
                // The stock code is saved as the subject name, which SubjectStockClickListener
                // passes to StockDetailActivity.
                SubjectDetailActivity.setSubjectName(activity, result.stockCode);
                SubjectDetailActivity.getBackLayout(activity).setVisibility(View.VISIBLE);
            } else {
                SubjectDetailActivity.getBackLayout(activity).setVisibility(View.GONE);
            }

            // The reverse of the invalid branch: the title is hidden, refresh is on, and share is
            // shown with the back_white_icon image.
            SubjectDetailActivity.getTitleText(activity).setVisibility(View.GONE);
            SubjectDetailActivity.applyRefreshEnabled(activity, true);
            SubjectDetailActivity.getShareLayout(activity).setVisibility(View.VISIBLE);
            SubjectDetailActivity.getShareIcon(activity).setImageResource(R.drawable.back_white_icon);

            SubjectDetailActivity.applySubjectId(activity, result);
            SubjectDetailActivity.renderSubject(activity, result);
            SubjectDetailActivity.appendSubjectItem(activity, result);

            // 置顶文章标记为 top 后加入列表
            SubjectDetail.Article article = result.topArticle;

            // A pinned article with articleId 0 is skipped; otherwise it is marked top and placed
            // before the regular articles.
            if (null != article && article.articleId != 0) {
                article.top = true;
                SubjectDetailActivity.setPageSize(activity, article.articleId);
                SubjectDetailActivity.getItems(activity).add(article);
            }

            // 添加其他文章
            SubjectDetailActivity.getItems(activity).addAll(result.articles);

            SubjectDetailActivity.getAdapter(activity).setItems(SubjectDetailActivity.getItems(activity));

            // Pages are fetched from the last article, so with none (only the header) load-more
            // stays off.
            List<Object> items = SubjectDetailActivity.getItems(activity);
            if (!(items.get(items.size() - 1) instanceof SubjectDetail.Article)) {
                SubjectDetailActivity.getRefreshLayout(activity).setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onRequestFinished(boolean success) {

        // 失败时只在还没有话题数据时显示错误，已有数据则保持当前内容
        if (success) {
            // A success that follows an invalid response also lands here and shows content.
            SubjectDetailActivity.getRefreshLayout(activity).showContent();
        } else if (null == SubjectDetailActivity.getSubjectInfo(activity)) {
            SubjectDetailActivity.getRefreshLayout(activity).showError();
        }
    }
}
