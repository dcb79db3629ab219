/*
 * Builds the query parameters for each rolling-news, collection, monitor and depth request and
 * sends them through HttpUtil.getSigned, together with the path and the typed callback that
 * receives the parsed result. Every method is static and keeps no state. Most methods read the
 * user id from UserSession at call time, while getMonitorInfo takes it as an argument and
 * getMorningPost sends none. Paged calls fix the page size "rn" at 20.
 */
package app.rolling.detail;

import android.text.TextUtils;

import app.account.callback.UserSession;
import app.company.model.CompanyHomeData;
import app.company.model.NewsItem;
import app.http.ApiCallback;
import app.http.HttpUtil;
import app.information.model.DepthHomeData;
import app.information.model.DepthItem;
import app.article.model.Article;
import app.article.model.RollData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RollApi {
    public static void getMorningPost(String id, ApiCallback<Article> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpUtil.getSigned("/v2/information/get_morning_post", params, callback);
    }

    public static void addCollection(String articleId, boolean isMsg, ApiCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserSession.getUserId());
        params.put("article_id", articleId);
        // is_msg is sent as the text "true" or "false", not as a Java boolean.
        params.put("is_msg", isMsg ? "true" : "false");
        HttpUtil.getSigned("/v1/collection/add_collection", params, callback);
    }

    public static void getAssembledHome(String company_id, long firstTime, ApiCallback<CompanyHomeData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("rn", "20");
        params.put("last_Time", firstTime);
        params.put("uid", UserSession.getUserId());
        // company_id becomes the last path segment, so id 42 gives v3/depth/home/assembled/42; the
        // paging key here is last_Time with a capital T.
        HttpUtil.getSigned(String.format("%s/%s", "v3/depth/home/assembled", company_id), params, callback);
    }

    public static void getMonitorInfo(String id, String userId, ApiCallback<Article> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", userId);
        HttpUtil.getSigned("/v1/monitor/get_one_info", params, callback);
    }

    public static void deleteCollection(String articleId, boolean isMsg, ApiCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserSession.getUserId());
        params.put("article_id", articleId);
        params.put("is_msg", isMsg ? "true" : "false");
        HttpUtil.getSigned("/v1/collection/delete_collection", params, callback);
    }

    /**
     * getDepthFeed, getDepthItems and getDepthList send the same request to /v3/depth/list/{id};
     * they differ only in the element type the callback parses the response into.
     */
    public static void getDepthFeed(String debthID, long lastTime, ApiCallback<List<NewsItem>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("rn", "20");
        params.put("last_Time", lastTime);
        params.put("uid", UserSession.getUserId());
        HttpUtil.getSigned(String.format("%s/%s", "/v3/depth/list", debthID), params, callback);
    }

    public static void getDepthItems(String debthID, long lastTime, ApiCallback<List<DepthItem>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("rn", "20");
        params.put("last_Time", lastTime);
        params.put("uid", UserSession.getUserId());
        HttpUtil.getSigned(String.format("%s/%s", "/v3/depth/list", debthID), params, callback);
    }

    /**
     * This sends the same request as getAssembledHome, but the response is parsed as DepthHomeData
     * instead of CompanyHomeData.
     */
    public static void getHomeAssembled(String company_id, long firstTime, ApiCallback<DepthHomeData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("rn", "20");
        params.put("last_Time", firstTime);
        params.put("uid", UserSession.getUserId());
        HttpUtil.getSigned(String.format("%s/%s", "v3/depth/home/assembled", company_id), params, callback);
    }

    public static void getDepthList(String depth_id, long firstTime, ApiCallback<List<DepthItem>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("rn", "20");
        params.put("last_Time", firstTime);
        params.put("uid", UserSession.getUserId());
        HttpUtil.getSigned(String.format("%s/%s", "/v3/depth/list", depth_id), params, callback);
    }

    /**
     * refresh_type is passed through as given; the fragment uses "0" for the newest page and "1"
     * for older ones, and category carries subscribleIds.
     */
    public static void getRollList(String subscribleIds, String type,String last_time, ApiCallback<RollData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("refresh_type", type);
        params.put("rn", "20");
        params.put("category", subscribleIds);
        // A null or empty last_time is left out of the query entirely, which is how the fragment's
        // first load, with lastTime still "", asks for the latest items.
        if (!TextUtils.isEmpty(last_time)) {
            params.put("last_time", last_time);
        }
        params.put("uid", UserSession.getUserId());
        HttpUtil.getSigned("v1/roll/get_roll_list", params, callback);
    }
}
