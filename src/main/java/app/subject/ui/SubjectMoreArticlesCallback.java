/*
 * Appends the next page of subject detail articles to the activity's items, or ends paging with a
 * text row when the page is empty, then redraws the whole list.
 */
package app.subject.ui;

import app.http.ApiCallback;
import app.subject.model.SubjectDetail;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import java.util.ArrayList;

/**
 * 话题详情上拉加载更多回调。
 * 返回空列表表示已经到达底部，追加"抄底成功"提示并禁用加载更多。
 */
public class SubjectMoreArticlesCallback extends ApiCallback<ArrayList<SubjectDetail.Article>> {

    private final SubjectDetailActivity activity;

    public SubjectMoreArticlesCallback(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<SubjectDetail.Article> result) {

        if (result.size() > 0) {
            SubjectDetailActivity.getItems(activity).addAll(result);
            SubjectDetailActivity.getRefreshLayout(activity).finishLoadMore();
        } else {
            // 空列表表示已到达底部
            SubjectDetailActivity.getItems(activity).add("\u6284\u5e95\u6210\u529f");
            // Turned off so no further requests follow the end row; SubjectDetailRefreshListener
            // turns it on again.
            SubjectDetailActivity.getRefreshLayout(activity).setEnableLoadMore(false);
            SubjectDetailActivity.getRefreshLayout(activity).finishLoadMoreWithNoMoreData();
        }
        SubjectDetailActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
