/*
 * Loads the first page of a stock's topic. It shows or hides the empty tip and the header,
 * replaces the article list, and stores the cursor values that TopicFragment.loadMore sends for
 * the next page.
 */
package app.stock.detail;

import android.view.View;

import app.http.ApiCallback;
import app.subject.model.SubjectDetail;

public class TopicDetailCallback extends ApiCallback<SubjectDetail> {

    public final TopicFragment fragment;

    public TopicDetailCallback(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SubjectDetail result) {
        super.onSuccess(result);
        // Empty means no result, no article list or an empty one. The header is still updated, and
        // it hides itself for a null result.
        boolean shouldEmpty = result == null || result.articles == null || result.articles.size() == 0;
        TopicFragment.getEmptyView(fragment).setVisibility(shouldEmpty ? View.VISIBLE : View.GONE);
        TopicFragment.showTopicDetailFor(fragment, result);

        if (shouldEmpty) {
            return;
        }

        // Load-more is turned on only once a non-empty first page has arrived.
        TopicFragment.getRefreshLayout(fragment).setEnableLoadMore(true);

        TopicFragment.getTopicItems(fragment).clear();
        TopicFragment.getTopicItems(fragment).addAll(result.articles);
        // lastId is the time of the last article, so times 300, 200 and 100 give 100.
        TopicFragment.setLastId(fragment, result.articles.get(result.articles.size() - 1).time);
        // Without a top article, pageSize keeps its old value. That is 0 on first load, which
        // makes loadMore return early.
        if (result.topArticle != null) {
            TopicFragment.setPageSize(fragment, result.topArticle.articleId);
        }

        TopicFragment.setPageIndex(fragment, result.id);
        TopicFragment.getTopicAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void onRequestFinished(boolean success) {
        super.onRequestFinished(success);
        if (!success) {
            TopicFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }

    }
}
