package app.search;

import app.account.callback.UserSession;
import app.config.AppConfig;
import app.http.ApiCallback;
import app.http.HttpUtil;
import d.d.a.s.model.SearchResponse;
import app.util.StringUtils;

import okhttp3.Call;

import java.util.HashMap;
import java.util.Map;

public class SearchApi {

    /**
     * Builds the search request. A keyword over 100 characters is cut to its first 100; a blank
     * keyword is sent unchanged.
     */
    public static Call requestSearch(String keyword, String type,
                                    String rn, String page, ApiCallback<SearchResponse> callback) {
        // 搜索关键字 搜索关键字最大长度100。超过100截取前100个字符。
        if (StringUtils.isNotBlank(keyword) && keyword.length() > 100) {
            keyword = keyword.substring(0, 100);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("rn", rn);
        params.put("type", type);
        params.put("page", page);
        String uid = UserSession.getUserId();
        params.put("uid", uid);

        return HttpUtil.getFromHost(AppConfig.searchHost, "api/search/get_all_list", params, callback);
    }

}
