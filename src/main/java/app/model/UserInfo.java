/*
 * User profile record mapped to snake_case JSON keys by fastjson annotations. It is Serializable,
 * so it can be written as a Java object stream. Every field except vipExpireTime starts non-null,
 * so strings that are never set read as empty and the nested token holder is present from
 * construction.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserInfo implements Serializable {
    @JSONField(name = "uid")
    public int uid = 0; //用户id
    @JSONField(name = "phone")
    public String phone = "";  //用户手机
    @JSONField(name = "uname")
    public String uname = ""; //用户昵称
    @JSONField(name = "sex")
    public int sex = 0; //性别
    @JSONField(name = "avatar")
    public String avatar = ""; //头像
    @JSONField(name = "intro")
    public String intro = ""; //简介
    /**
     * Boxed Long, so it stays null when the value is absent, unlike the primitive fields.
     */
    @JSONField(name = "vip_expire_time")
    public Long vipExpireTime; //vip到期时间
    @JSONField(name = "authorization")
    public int authorization = 0;
    @JSONField(name = "oauth_info")
    public OAuthInfo oauthInfo = new OAuthInfo();
    @JSONField(name = "fengwang_authorize_status")
    public int fengwangAuthorizeStatus = 0;
    @JSONField(name = "authorize_status")
    public int authorizeStatus = 0;

    /**
     * The nested type is also Serializable, so a whole UserInfo can be serialized.
     */
    public static class OAuthInfo implements Serializable {
        @JSONField(name = "token")
        public String token = "";
    }
}
