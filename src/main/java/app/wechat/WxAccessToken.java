/*
 * Maps the token response JSON. When errcode is absent, errCode stays 0, which WxTokenCallback
 * treats as success.
 */
package app.wechat;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @ClassName: WxAccessToken
 * @Description: 用户授权后的 AccessToken 及 openid
 */
public class WxAccessToken {

	@JSONField(name = "access_token")
	public String accessToken;
	@JSONField(name = "openid")
	public String openId;

	@JSONField(name = "errcode")
	public int errCode;
	@JSONField(name = "errmsg")
	public String errMsg;

}
