/*
 * First step of the follow-list load: prepends a blank Subject to the newest subjects, wraps them
 * in one SubjectList row, and on finish adds an EmptyItem row and starts the article load. Both
 * steps compare the list captured at creation with fragment.subjectList and stop once loadSubjects
 * has replaced it.
 */
package app.subject.ui;

import app.http.ApiCallback;
import app.subject.model.EmptyItem;
import app.subject.model.Subject;
import app.subject.model.SubjectList;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新话题的数据回调。
 *
 * <p>这是关注列表加载的第一步——先加载最新话题，
 * 然后在 {@link #onRequestFinished(boolean)} 中触发第二步：加载文章列表。</p>
 *
 * <p>构造函数的 {@code list} 参数是发起请求时 Fragment 持有的列表。
 * 收到响应时如果 Fragment 的 subjectList 已被替换（例如登录/登出后重新加载），
 * 本次响应直接丢弃。</p>
 */
public class NewestSubjectCallback extends ApiCallback<List<Subject>> {

    private final SubjectListFragment fragment;

    /**
     * 此回调创建时所在的目标列表。
     * 用于在收到响应后判断列表是否已被替换。
     */
    private final ArrayList list;

    public NewestSubjectCallback(SubjectListFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onSuccess(List<Subject> rs) {

        // 列表已被替换，本次响应属于旧列表，丢弃
        if (list != fragment.subjectList) {
            return;
        }

        // Marks success so that onVisibleChanged does not start another load.
        fragment.hasLoaded = true;

        rs.add(0, new Subject());

        // 将话题列表包装成 SubjectList，由适配器路由到 HorizontalListHolder（横向列表）。
        SubjectList subjectList = new SubjectList();
        subjectList.subjects = rs;
        fragment.subjectList.add(subjectList);
    }

    @Override
    public void onRequestFinished(boolean success) {

        // Runs after success or failure, so the EmptyItem row and the article load happen even
        // when the subject request failed.
        if (list != fragment.subjectList) {
            return;
        }

        // 加入占位行
        fragment.subjectList.add(new EmptyItem());

        // 接着从头加载文章列表
        fragment.loadArticles(true);
    }
}
