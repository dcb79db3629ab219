package app.wechat;

import d.b.a.a.b_2;

/**
 * @ClassName: WxAccessToken
 * @Description: 用户授权后的 AccessToken 及 openid
 */
public class WxAccessToken {

	@b_2(name = "access_token")
	public String accessToken;
	@b_2(name = "openid")
	public String openId;

	@b_2(name = "errcode")
	public int errCode;
	@b_2(name = "errmsg")
	public String errMsg;

}
