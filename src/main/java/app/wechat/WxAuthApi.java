package app.wechat;

import app.config.AppConfig;
import app.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: WxAuthApi
 * @Description: 微信授权相关请求
 */
 public class WxAuthApi {

    /**
     * 用授权 code 换取 AccessToken 与 openid，结果回调 WxTokenCallback 的 onTokenReceived 方法
     *
     * @param cb WxTokenCallback
     */
    public static void requestAccessToken(String wxCode, WxTokenCallback cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", AppConfig.wxAppId);
        params.put("secret", AppConfig.wxAppSecret);

        params.put("code", wxCode);
        params.put("grant_type", "authorization_code");

        HttpUtil.enqueueGet(HttpUtil.buildUrl("https", AppConfig.wxApiHost, "sns/oauth2/access_token", params), cb);
    }

    /**
     *
     * Get user info from WeChat.
     */
    public static void requestUserInfo(String wxCode, WxUserInfoCallback cb) {
        requestAccessToken(wxCode, new TokenUserInfoCallback(cb));
    }

}
