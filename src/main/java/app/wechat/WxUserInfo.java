/*
 * Maps the user-info JSON. openid, unionid and nickname feed the bind flow, and a nonzero errcode
 * marks an API error.
 */
package app.wechat;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @ClassName: WxUserInfo
 * @Description: 微信用户信息
 */
public class WxUserInfo {

	@JSONField(name = "openid")
	public String openId;
	@JSONField(name = "unionid")
	public String unionId;
	@JSONField(name = "nickname")
	public String nickname;

	@JSONField(name = "errcode")
	public int errCode;
	@JSONField(name = "errmsg")
	public String errMsg;
}
