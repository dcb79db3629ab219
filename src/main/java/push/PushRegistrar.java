/*
 * Registers this device for push messages with the backend and then subscribes it to the app's
 * news topic. registerDevice reads the stored push preference and posts the token, user id and
 * brand to /bind-device. TopicBindCallback follows a successful bind with bindTopics to
 * /bind-topics. Requests carry the user id as an int, which is -1 when there is no usable id.
 */
package push;

import android.text.TextUtils;
import android.util.Log;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.account.callback.UserSession;
import app.config.AppConstants;
import app.http.ApiCallback;
import app.http.HttpUtil;
import app.util.DeviceInfo;
import app.util.SharedPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushRegistrar {

    public static int getPlatformId () { return getUserId(); }

    /**
     * Maps the device brand to the OS field value. Two exact brand strings map to their lowercase
     * names, and any other brand, including null, gives "others".
     */
    public static String getBrandName () {

        String brand = DeviceInfo.getBrand();

        if ("HUAWEI".equals(brand)) {

            return "huawei";

        } else if ("Xiaomi".equals(brand)) {

            return "xiaomi";

        } else {

            return "others";
        }
    }


    /**
     * An empty id, or one that Integer.parseInt rejects, becomes -1; so "abc" and "" both yield
     * -1, while "42" yields 42.
     */
    public static int getUserId () {

        String userId = UserSession.getUserId();

        if (TextUtils.isEmpty(userId)) userId = "-1";

        int result;

        try {

            result = Integer.parseInt(userId);
        }
        catch (NumberFormatException e) {

            result = -1;
        }

        return result;
    }


    public static void bindDevice (String deviceToken, int allowPush, ApiCallback<String> callback) {

        HttpUtil.postJson("/bind-device", generateBindJson(getUserId(), deviceToken, getBrandName(), allowPush), callback);
    }

    public static void bindTopics (ApiCallback<String> callback) {

        HttpUtil.postJson("/bind-topics", generateTopicJson(getUserId(), 1), callback);
    }

    /**
     * 注册设备
     */
    public static void registerDevice (String deviceToken) {

        SharedPrefs sharedPrefs = new SharedPrefs(ClsReviewApplication.getInstance(), "push_status");

        // Push counts as allowed when the "open_push_key" flag has never been saved; true becomes
        // AllowPush 1 and false becomes 0.
        final boolean status = sharedPrefs.getBoolean("open_push_key", true);

        bindDevice(deviceToken, status ? 1 : 0, new TopicBindCallback());
    }

    /**
     * 绑定设备请求参数
     */
    public static JSONObject generateBindJson (int uid, String deviceToken, String os, int allowPush) {

        JSONObject jsonObject = new JSONObject();

        final String version = DeviceInfo.getVersion();

        try {

            jsonObject.put("UID", uid);

            jsonObject.put("DeviceToken", deviceToken);

            jsonObject.put("OS", os);

            // 1：接受推送，0:不接受推送
            jsonObject.put("AllowPush", allowPush);

            //appVersion
            jsonObject.put("AppVersion", AppConstants.channelId);

            jsonObject.put("Version", DeviceInfo.getVersion());

            //app标识
            jsonObject.put("AppID", "stib");

            Log.e("PushAgent", "generateBindJson  " + jsonObject.toString());

            // Version is first written from a fresh DeviceInfo.getVersion() call. It is then
            // overwritten with the value read at the start when that value is non-null. The log
            // line above shows the first write.
            if (null != version) {

                jsonObject.put("Version", version);
            }

        } catch (JSONException e) {

            // Any JSONException returns null, so callers get either the full body or null.
            Log.e("PushAgent", "解析JSON时发生错误", e);

            return null;
        }

        return jsonObject;
    }


    /**
     * 绑定推送topic参数
     */
    public static JSONObject generateTopicJson (int uid, int doNotDisturbAtNight) {

        // Topics always holds the single entry "stib_news".
        JSONArray jsonArray = new JSONArray();

        jsonArray.put("stib_news");

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("UID", uid);

            jsonObject.put("Topics", jsonArray);

            jsonObject.put("DoNotDisturbAtNight", doNotDisturbAtNight);

            //appVersion
            jsonObject.put("AppVersion", AppConstants.channelId);

            //app标识
            jsonObject.put("AppID", "stib");

            Log.e("PushAgent", "generateTopicJson  " + jsonObject.toString());

        } catch (JSONException e) {

            Log.e("PushAgent", "解析JSON时发生错误", e);

            return null;
        }

        return jsonObject;
    }
}
