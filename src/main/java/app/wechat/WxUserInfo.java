package app.wechat;

import d.b.a.a.b_2;

/**
 * @ClassName: WxUserInfo
 * @Description: 微信用户信息
 */
public class WxUserInfo {

	@b_2(name = "openid")
	public String openId;
	@b_2(name = "unionid")
	public String unionId;
	@b_2(name = "nickname")
	public String nickname;

	@b_2(name = "errcode")
	public int errCode;
	@b_2(name = "errmsg")
	public String errMsg;
}
