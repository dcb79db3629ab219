/*
 * Reports a share count to the server as a signed POST whose path carries the share type and the
 * count.
 */
package app.stats;

import app.http.ApiCallback;
import app.http.HttpUtil;
import app.util.StringUtils;

public class ShareApi {

    public static void setShareNum(String shareType, String count) {
        if (StringUtils.isBlank(shareType) || StringUtils.isBlank(count)) return;
        postShareNum(shareType, count, new NumberSetCallback(count));
    }

    public static void postShareNum(String share_type, String count_tail, ApiCallback<String> callback) {
        // For example, type 1 with count 7 posts to /share/set/num/1/7.
        HttpUtil.postSigned(String.format("/share/set/num/%s/%s", share_type, count_tail), null, callback);
    }
}
