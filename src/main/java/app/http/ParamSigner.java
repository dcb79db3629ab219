/*
 * Adds the device, app and session fields that signed requests carry, and computes a sign over a
 * parameter map; addSign chains the two by storing that sign under the sign key.
 */
package app.http;

import android.os.Build;

import app.account.callback.UserSession;
import app.config.AppConfig;
import app.util.AppVersionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ParamSigner {

    /**
     * Writes into the given map and returns it, creating a map only for null; these keys overwrite
     * caller values, except uid, which is taken from the session only when the caller has not
     * supplied one.
     */
    public static Map<String, Object> addCommonParams(Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("os", "android");
        params.put("ov", Build.VERSION.SDK_INT + "");
        params.put("sv", AppVersionUtils.getVersionName());
        params.put("mb", Build.MANUFACTURER + "-" + Build.MODEL);
        params.put("app", "stib");
        params.put("cuid", AppConfig.deviceId);
        if (!params.containsKey("uid")) {
            params.put("uid", UserSession.getUserId());
        }
        params.put("channel", 100);
        params.put("token", UserSession.getToken());
        return params;
    }

    // Joins the params as sorted key=value pairs with '&' and encodes their digest.
    public static String computeSign(Map<String, ?> params) {
        Set<String> keySet = params.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        // Keys are sorted so the result does not depend on map order; e.g. {b=2, a=1} yields
        // "a=1&b=2", and a null value is written as "null".
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (int i=0; i < keyArray.length; i++) {
            String k = keyArray[i];
            Object v = params.get(k);
            sb.append(k)
                    .append("=")
                    .append(v);
            if (i != keyArray.length - 1) {
                sb.append("&");
            }
        }
        String signStr = sb.toString();
        byte[] data = SignDigest.digest(signStr);
        String sign = PasswordEncoder.encode(data);
        return sign;
    }

    public static Map<String, Object> addSign(Map<String, Object> params) {
        // The sign is computed before the sign key is put, so a fresh map's sign does not cover
        // itself.
        params.put("sign", computeSign(params));
        return params;
    }

}
