package app.model;

import app.json.parser.annotation.JsonField;

import java.io.Serializable;

public class UserInfo implements Serializable {
    @JsonField(name = "uid")
    public int uid = 0; //用户id
    @JsonField(name = "phone")
    public String phone = "";  //用户手机
    @JsonField(name = "uname")
    public String uname = ""; //用户昵称
    @JsonField(name = "sex")
    public int sex = 0; //性别
    @JsonField(name = "avatar")
    public String avatar = ""; //头像
    @JsonField(name = "intro")
    public String intro = ""; //简介
    /**
     * Boxed Long stays null when the field is absent, unlike the int fields, which default to 0.
     */
    @JsonField(name = "vip_expire_time")
    public Long vipExpireTime; //vip到期时间
    @JsonField(name = "authorization")
    public int authorization = 0;
    @JsonField(name = "oauth_info")
    public OAuthInfo oauthInfo = new OAuthInfo();
    @JsonField(name = "fengwang_authorize_status")
    public int fengwangAuthorizeStatus = 0;
    @JsonField(name = "authorize_status")
    public int authorizeStatus = 0;

    /**
     * Must itself be Serializable, or serializing a UserInfo holding it would fail.
     */
    public static class OAuthInfo implements Serializable {
        @JsonField(name = "token")
        public String token = "";
    }
}
