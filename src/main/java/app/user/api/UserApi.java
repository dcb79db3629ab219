/*
 * Builds request parameter maps for account endpoints and passes them to HttpUtil's signed GET and
 * POST helpers or to its upload helper; results arrive through the caller's ApiCallback. The login
 * calls share one endpoint and differ by the numeric login_type: 1 for password, 7 for captcha,
 * and 4, 5 or 8 for third-party. Registration comes in a plain and a third-party form. Passwords
 * go through PasswordEncoder before they are put in a map, and the collection request reads the
 * stored user id from UserSession.
 */
package app.user.api;

import android.text.TextUtils;

import app.account.callback.UserSession;
import app.model.ArticleInfo;
import app.model.IdentifierInfo;
import app.model.LinkInfo;
import app.model.SerializableBase;
import app.model.BaseResult;
import app.model.UserInfo;
import app.http.ApiCallback;
import app.http.HttpUtil;
import app.http.PasswordEncoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserApi {


    /**
     * 第三方登录
     * <p>
     * login_type: 4 QQ, 5 微信, 8 华为
     */
    public static void thirdPartyLogin(String uID, String unionId, int loginTpe, ApiCallback<UserInfo> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        // Stays null for codes other than 4, 5 and 8, and is still sent as the type parameter.
        String type = null;
        switch (loginTpe) {
            case 8:
                reqMap.put("hwUnionId", unionId);
                type = "HW";
                break;
            // The QQ case adds no union id, so unionId is ignored for code 4.
            case 4:
                type = "QQ";
                break;
            case 5:
                reqMap.put("wxUnionId", unionId);
                type = "WX";
                break;
            default:
                break;
        }
        // These two keys are sent for every code, including unrecognized ones. For example, code 5
        // gives a map with wxUnionId, quickLoginUid, login_type 5 and type "WX".
        reqMap.put("quickLoginUid", uID);
        reqMap.put("login_type", loginTpe);
        reqMap.put("type", type);
        HttpUtil.postSigned("v1/user/login", reqMap, callback);
    }

    /**
     * 重新登录
     */
    public static void reLogin(ApiCallback callback) {
        // Sends a null parameter map.
        HttpUtil.getSigned("v1/user/re_login", null, callback);
    }


    /**
     * 短信验证码登陆
     */
    public static void loginByCaptcha(String mobile, String captcha, ApiCallback<UserInfo> callback) {

        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("phone", mobile);
        reqMap.put("captcha", captcha);
        // Code 7 marks captcha login on the shared login endpoint.
        reqMap.put("login_type", 7);

        HttpUtil.postSigned("v1/user/login", reqMap, callback);

    }


    /**
     * 密码登录
     */
    public static void loginByPassword(String username, String password, ApiCallback<UserInfo> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("phone", username);
        // Code 1 marks password login; the username goes under the phone key.
        reqMap.put("login_type", 1);
        // Only the encoded form goes into the map, and register and resetPassword use the same
        // encoder.
        reqMap.put("password", PasswordEncoder.encode(password));
        HttpUtil.postSigned("v1/user/login", reqMap, callback);
    }


    /**
     * 修改头像
     */
    public static void modifyAvatar(String uid, String path, ApiCallback<BaseResult> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("uid", uid);
        reqMap.put("avatar", path);
        // Shares the modify endpoint with modifyUsername; each call sends only uid and the one
        // changed field.
        HttpUtil.postSigned("v1/user_detail/modify", reqMap, callback);
    }

    /**
     * 修改用户名
     */
    public static void modifyUsername(String uid, String uName, ApiCallback<BaseResult> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("uid", uid);
        reqMap.put("uname", uName);
        HttpUtil.postSigned("v1/user_detail/modify", reqMap, callback);
    }

    /**
     * 发送短信验证码
     *
     * @param phone    :手机号码
     */
    public static void sendSmsCode(final String phone, final String codeBy, ApiCallback<IdentifierInfo> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("phone", phone);
        reqMap.put("codeby", codeBy);
        HttpUtil.getSigned("v1/sms/send", reqMap, callback);
    }


    /**
     * 注册接口
     *
     * @param mdfr identifier
     */
    public static void register(final String phone, final String password, final String captcha, final String mdfr, ApiCallback<SerializableBase> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("phone", phone);
        reqMap.put("captcha", captcha);
        // The mdfr argument is sent under the identifier key.
        reqMap.put("identifier", mdfr);
        reqMap.put("password", PasswordEncoder.encode(password));
        HttpUtil.postSigned("v1/user/register", reqMap, callback);
    }

    /**
     * 退出登录
     */
    public static void logout(ApiCallback callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        // The uid is fixed at "-1" instead of the stored user id.
        reqMap.put("uid", "-1");
        HttpUtil.getSigned("v1/user/login_out", reqMap, callback);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(String uid, final String viewedUid, final ApiCallback<UserInfo> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("uid", uid);
        reqMap.put("viewed_uid", viewedUid);
        HttpUtil.getSigned("v1/user_detail/information", reqMap, callback);
    }


    /**
     * 第三方账号注册
     *
     * @param password    验证码 (sent as captcha)
     */
    public static void registerThirdParty(final String phone, final String password, final String identifier, final String userName, int loginByType, String uid, final String unionId, ApiCallback<SerializableBase> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("phone", phone);
        // Unlike register, this sends no password key: the value goes unencoded under captcha.
        reqMap.put("captcha", password);
        reqMap.put("identifier", identifier);
        reqMap.put("quickLoginUid", uid);
        reqMap.put("login_type", loginByType);
        reqMap.put("uname", userName);
        // An empty union id adds no union key. Otherwise only codes 8 and 5 add one, so code 4
        // registers without it, as in thirdPartyLogin.
        if (!TextUtils.isEmpty(unionId)) {
            switch (loginByType) {
                case 8:
                    reqMap.put("hwUnionId", unionId);
                    break;
                case 5:
                    reqMap.put("wxUnionId", unionId);
                    break;
                default:
                    break;
            }
        }
        HttpUtil.postSigned("v1/user/register", reqMap, callback);
    }

    /**
     * 忘记密码
     *
     * @param mdfr     identifier
     */
    public static void resetPassword(final String phone, final String password, final String captcha, final String mdfr, ApiCallback<Object> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("phone", phone);
        reqMap.put("captcha", captcha);
        reqMap.put("identifier", mdfr);
        reqMap.put("password", PasswordEncoder.encode(password));
        // Uses the same phone, captcha, identifier and encoded-password keys as register, but
        // posts them to the forget_password endpoint.
        HttpUtil.postSigned("v1/user/forget_password", reqMap, callback);
    }

    /**
     * 上传头像
     *
     * @param file:文件
     */
    public static void uploadAvatar(File file, ApiCallback<LinkInfo> callback) {
        Map<String, Object> extraParams = new HashMap<String, Object>();
        // The file goes under the part name "file", with type "avatar" as an extra parameter.
        extraParams.put("type", "avatar");
        Map<String, File> files = new HashMap<String, File>();
        files.put("file", file);
        HttpUtil.postUpload("v1/upload", extraParams, files, callback);
    }

    /**
     * 获取收藏列表
     *
     * @param refreshType :0(下拉刷新) 1(加载更多)
     */
    public static void getCollection(String refreshType, final String time, final ApiCallback<ArrayList<ArticleInfo>> callback) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        // Reads the stored id at call time; when no user is logged in this is the empty-string
        // default.
        reqMap.put("uid", UserSession.getUserId());
        reqMap.put("refresh_type", refreshType);
        reqMap.put("time", time);
        HttpUtil.getSigned("v1/collection/get_collection", reqMap, callback);
    }
}
