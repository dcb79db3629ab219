/*
 * Maps each row of the subject detail list to a holder by runtime type: articles, the SubjectInfo
 * header and String notice rows. Any other type yields null.
 */
package app.subject.ui;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import d.d.a.s.holder.PlaceholderHolder;
import app.subject.holder.SubjectDetailHeadHolder;
import app.subject.holder.SubjectFeedHolder;
import app.subject.model.SubjectDetail;
import app.subject.model.SubjectInfo;

/**
 * 话题详情页文章列表的适配器。
 *
 * <p>{@link BaseMultiTypeAdapter} 的子类，resolveHolderClass 按数据类型选出 ViewHolder：
 * SubjectFeedHolder（文章）、SubjectDetailHeadHolder（话题头部）、PlaceholderHolder（字符串提示行）。</p>
 */
public class SubjectDetailAdapter extends BaseMultiTypeAdapter<Object> {

    private final SubjectDetailActivity activity;

    public SubjectDetailAdapter(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {

        // The checks run in order and the first matching type wins.
        if (item instanceof SubjectDetail.Article) {
            return SubjectFeedHolder.class;
        } else if (item instanceof SubjectInfo) {
            return SubjectDetailHeadHolder.class;
        } else if (item instanceof String) {
            // Covers the end-of-list text row that SubjectMoreArticlesCallback appends.
            return PlaceholderHolder.class;
        }

        return null;
    }
}
