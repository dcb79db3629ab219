/*
 * Keeps the user's session in a SharedPrefs file named "login_session" and in a static in-memory
 * UserInfo. saveUserInfo writes each profile field under its own key, stores the token only when
 * one is supplied, and then serializes the whole object to a Base64 string. The getters read
 * single fields with empty-string defaults. Login state depends only on whether a user id is
 * stored. clearSession wipes the whole prefs file.
 */
package app.account.callback;

import android.text.TextUtils;
import android.util.Base64;

import app.model.UserInfo;
import app.util.SharedPrefs;
import com.mellaren.kechuangban.ClsReviewApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class UserSession {

    /**
     * Created when the class is first used, from the application instance, so the application must
     * exist before any session call.
     */
    public static SharedPrefs prefs = new SharedPrefs(ClsReviewApplication.getInstance(), "login_session");
    public static UserInfo currentUser;

    public static void saveUserInfo(UserInfo user) {
        // Concatenating with the empty string turns the uid into text for storage.
        setUserId("" + user.uid);
        setUsername(user.uname);
        setUserPhone(user.phone);
        // A missing expiry is stored as 0 instead of leaving the previous value in place.
        setVipExpireTime(user.vipExpireTime == null ? 0 : user.vipExpireTime);
        setAvatar(user.avatar);
        setIntro(user.intro);
        setSex(user.sex);
        setIdentity(user.authorization);
        setFengwangStatus(user.fengwangAuthorizeStatus);
        setCailianStatus(user.authorizeStatus);
        // With no oauth data or an empty token, the stored token is kept, so saving a profile
        // reply without one does not erase it.
        if (user.oauthInfo != null && !TextUtils.isEmpty(user.oauthInfo.token)) {
            setToken(user.oauthInfo.token);
        }
        currentUser = user;
        saveUserObject(user);
    }

    public static void putString(String name, String value) {
        prefs.putString(name, value);
    }

    public static void putInt(String name, int value) {
        prefs.putInt(name, value);
    }

    public static void putLong(String name, long value) {
        prefs.putLong(name, value);
    }

    public static String getString(String name, String defaultValue) {
        return prefs.getString(name, defaultValue);
    }

    public static void setUserId(String userId) {
        putString("userId", userId);
    }

    public static void setUserPhone(String phone) {
        putString("userPhone", phone);
    }

    public static void setUsername(String username) {
        putString("username", username);
    }

    public static void setToken(String token) {
        putString("token", token);
    }

    public static void setVipExpireTime(long time) {
        putLong("vipExpireTime", time);
    }

    public static void setAvatar(String avatar) {
        putString("avatar", avatar);
    }

    public static void setIntro(String intro) {
        putString("intro", intro);
    }

    /**
     * Serializes the user object and stores it as Base64 in the session prefs.
     */
    public static void saveUserObject(UserInfo userInfo) {
        // The in-memory user is replaced even with null, and a null user then returns without
        // touching the stored Base64 copy.
        UserSession.currentUser = userInfo;
        if (UserSession.currentUser == null) {
            return;
        }
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(UserSession.currentUser);
        } catch (IOException e) {
            e.printStackTrace();
        }


        if (oos != null) {
            prefs.putString("userinfoobject", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        }
    }

    public static void setIdentity(int identity) {
        putInt("identity", identity);
    }

    public static void setSex(int sex) {
        putInt("sex_v1", sex);
    }

    public static void setFengwangStatus(int status) {
        putInt("fengwangstatus", status);
    }

    public static void setCailianStatus(int status) {
        putInt("cailianstatus", status);
    }

    /**
     * Returns true as soon as any non-empty user id is stored; the token is not checked.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static String getUserId() {
        return getString("userId", "");
    }

    public static String getUserPhone() {
        return getString("userPhone", "");
    }

    public static String getUsername() {
        return getString("username", "");
    }

    public static String getToken() {
        return getString("token", "");
    }

    public static String getAvatar() {
        return getString("avatar", "");
    }

    /**
     * Removes every key in the session file, including the serialized user copy; the in-memory
     * currentUser field is not touched here.
     */
    public static void clearSession() {
        prefs.clearPrefs();
    }
}
