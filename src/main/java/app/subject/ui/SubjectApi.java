/*
 * Static wrappers that build query maps and send signed requests through HttpUtil to the subject
 * endpoints, passing the typed ApiCallback straight through. Most calls go through getSigned;
 * followSubject uses postSigned and unfollowSubject uses deleteSigned. The paging calls take the
 * time of the last article already shown as last_article_time, and the follow list sends "0" for a
 * fresh load.
 */
package app.subject.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.callback.UserSession;
import app.http.ApiCallback;
import app.http.HttpUtil;
import app.information.model.Category;
import app.information.model.SubjectsResponse;
import app.subject.model.ArticleSummary;
import app.subject.model.Subject;
import app.subject.model.SubjectDetail;

/**
 * 话题相关接口的请求封装。
 *
 * - fetchSubjectArticles：某个话题下的文章列表，分页参数为 last_article_time 和 articleId。
 * - fetchAttentionArticles：用户关注的话题下的文章流。
 */
public class SubjectApi {

    public static void fetchSubjectArticles(String subjectId, String lastArticleTime, String lastId,
                                            ApiCallback<ArrayList<SubjectDetail.Article>> callback) {
        // subjectId goes into both the path and the query, and articleId carries the last
        // article's id for paging.
        Map<String, Object> params = new HashMap<>();
        params.put("subject_id", subjectId);
        params.put("last_article_time", lastArticleTime);
        params.put("articleId", lastId);
        HttpUtil.getSigned(String.format("/api/subject/%s/article", subjectId), params, callback);
    }

    public static void fetchNewestSubjects(ApiCallback<List<Subject>> callback) {
        HttpUtil.getSigned("/api/subject/notAttention/newestSubject", new HashMap<String, Object>(), callback);
    }

    public static void fetchSubjectDetail(String subjectId, ApiCallback<SubjectDetail> callback) {
        // No query parameters; the id is appended to the path.
        HttpUtil.getSigned("/api/subject/detail/" + subjectId, null, callback);
    }

    public static void fetchAttentionArticles(String lastArticleTime, ApiCallback<ArrayList<SubjectDetail.Article>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("last_article_time", "" + lastArticleTime);
        HttpUtil.getSigned("/api/subject/attention/subjectArticle", params, callback);
    }

    public static void unfollowSubject(String subjectId, ApiCallback<String> callback) {
        HttpUtil.deleteSigned(String.format("/api/subject/unFollow/%s", subjectId), (Map<String, Object>) null, callback);
    }

    public static void fetchHotSubjects(ApiCallback<SubjectsResponse> callback) {
        HttpUtil.getSigned("/api/subject/hotAndNewestSubject", new HashMap<String, Object>(), callback);
    }

    public static void fetchSubjectIds(ApiCallback<String> callback) {
        // The response is the raw id-list text, which SubjectIdsCallback stores unchanged under
        // user_subject_ids.
        HttpUtil.getSigned("api/subject/attention/subject/ids", null, callback);
    }

    public static void fetchCategories(ApiCallback<List<Category>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The page size is fixed at 20, and the current user's id comes from UserSession.
        params.put("rn", "20");
        params.put("uid", UserSession.getUserId());
        HttpUtil.getSigned("api/subject/category", params, callback);
    }

    public static void fetchSubjectsByCategory(int catId, ApiCallback<List<app.information.model.Subject>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserSession.getUserId());
        // %s formats the int category id as plain decimal, so 7 gives api/subject/7/subject.
        HttpUtil.getSigned(String.format("api/subject/%s/subject", catId), params, callback);
    }

    public static void followSubject(String subjectId, ApiCallback<String> callback) {
        // No body parameters; the subject id appears only in the path.
        HttpUtil.postSigned(String.format("/api/subject/follow/%s", subjectId), null, callback);
    }

    public static void fetchFreeSubjects(String lastOTime, int rn,
                                         ApiCallback<ArrayList<ArticleSummary>> callback) {
        Map<String, Object> params = new HashMap<>();
        // rn sets the page size and is sent as a string, so 10 becomes "10".
        params.put("last_article_time", "" + lastOTime);
        params.put("rn", "" + rn);
        HttpUtil.getSigned("/api/subject/attention/freeSubject", params, callback);
    }
}
