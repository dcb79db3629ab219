/*
 * Chains the second login step: once the token arrives, it sends an HTTPS GET for sns/userinfo on
 * the WeChat API host with the access token and openid. It hands that response to the wrapped
 * user-info callback, and token errors keep the inherited toast handling.
 */
package app.wechat;

import app.config.AppConfig;
import app.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: TokenUserInfoCallback
 * @Description: 获得 token 与 openid 后请求微信用户信息
 */
 public final class TokenUserInfoCallback extends WxTokenCallback {

	public final WxUserInfoCallback userInfoCallback;

	public TokenUserInfoCallback(WxUserInfoCallback cb) {
		userInfoCallback = cb;
	}

	@Override
	public void onTokenReceived(WxAccessToken bean) {
		Map<String, Object> params = new HashMap<>();
		params.put("access_token", bean.accessToken);
        params.put("openid", bean.openId);

		HttpUtil.enqueueGet(HttpUtil.buildUrl("https", AppConfig.wxApiHost, "sns/userinfo", params), userInfoCallback);
	}

}
