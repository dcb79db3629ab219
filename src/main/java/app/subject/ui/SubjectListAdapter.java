/*
 * Chooses the holder for each row of the follow list by runtime type, with the first match
 * winning; any other type yields null.
 */
package app.subject.ui;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import d.d.a.s.holder.PlaceholderHolder;
import app.subject.holder.HorizontalListHolder;
import app.subject.holder.LoginPromptHolder;
import app.subject.holder.SubjectEmptyHolder;
import app.subject.holder.SubjectFeedHolder;
import app.subject.holder.SubjectItemHolder;
import app.subject.holder.UserConcernHolder;
import app.subject.model.Blank;
import app.subject.model.EmptyBean;
import app.subject.model.EmptyItem;
import app.subject.model.Subject;
import app.subject.model.SubjectDetail;
import app.subject.model.SubjectList;

/**
 * 关注列表的多类型适配器。
 *
 * <p>列表中混合了文章、话题、占位行、登录提示等多种数据，
 * 通过 resolveHolderClass() 按数据类型选出对应的 ViewHolder。</p>
 */
public class SubjectListAdapter extends BaseMultiTypeAdapter<Object> {

    private final SubjectListFragment fragment;

    public SubjectListAdapter(SubjectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {

        if (item instanceof SubjectDetail.Article) {
            return SubjectFeedHolder.class;

        } else if (item instanceof EmptyItem) {
            // EmptyItem is the row that NewestSubjectCallback adds once the subject request
            // finishes.
            return UserConcernHolder.class;

        } else if (item instanceof Subject) {
            return SubjectItemHolder.class;

        } else if (item instanceof SubjectList) {
            // The single horizontal row that holds all newest subjects, including the blank first
            // entry.
            return HorizontalListHolder.class;

        } else if (item instanceof Blank) {
            // Blank marks a refresh that returned no articles.
            return SubjectEmptyHolder.class;

        } else if (item instanceof EmptyBean) {
            // EmptyBean follows API error codes 20101 or 10016 in SubjectArticleCallback.
            return LoginPromptHolder.class;

        } else if (item instanceof String) {
            // The end-of-list text row added when load-more returns nothing.
            return PlaceholderHolder.class;
        }

        return null;
    }
}
