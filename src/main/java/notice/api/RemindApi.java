/*
 * Sends the given time as the only parameter to /v2/remind/reddot through HttpUtil.getSigned. The
 * callback handles the response.
 */
package notice.api;

import app.http.ApiCallback;
import app.http.HttpUtil;
import notice.model.RemindItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红点提醒接口类
 */

public class RemindApi {
    public static void requestRedDot(long time, ApiCallback<List<RemindItem>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        HttpUtil.getSigned("/v2/remind/reddot", params, callback);
    }
}
