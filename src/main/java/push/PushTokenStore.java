/*
 * Stores and reads the push token by device brand. Two brands keep their tokens in the
 * "PUSH_TOKEN" preferences, and all other brands read the registration id from JPush. It also
 * pulls a schema value out of a push payload string. getInstance must run before getPushToken or
 * saveToken, because it sets the static prefs and context.
 */
package push;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import app.util.DeviceInfo;
import app.util.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenStore {

   public static PushTokenStore instance;

   public static SharedPrefs prefs;

   public static Context appContext;

   public static PushTokenStore getInstance (Context context) {

      // The context is replaced on every call, while prefs keep the context from the first call.
      appContext = context;

      if (instance == null) {

         synchronized (PushTokenStore.class) {

            if (instance == null) {

               instance = new PushTokenStore();

               prefs = new SharedPrefs(context, "PUSH_TOKEN");
            }
         }
      }

      return instance;
   }

   public String getPushToken () {

      String bra = DeviceInfo.getBrand();

      String token;

      if ("HUAWEI".equals(bra)) {

         token = prefs.getString("HUAWEI_PUSH_TOKEN", "");

      } else if ("Xiaomi".equals(bra)) {

         token = prefs.getString("XIAOMI_PUSH_TOKEN", "");

      } else {

         token = JPushInterface.getRegistrationID(appContext);
      }

      return token;
   }

   /**
    * For any other brand the call stores nothing.
    */
   public void saveToken (String key, String pushToken) {

      String bra = DeviceInfo.getBrand();

      if ("HUAWEI".equals(bra)) {

         prefs.putString(key, pushToken);

      } else if ("Xiaomi".equals(bra)) {

         prefs.putString(key, pushToken);
      }
   }


   public static String parseSchema (String token) {

      String schema = "";

      boolean flag = !TextUtils.isEmpty(token) && token.contains("push=(");

      if (flag) {

         // Takes the text between the first "(" and the last ")". For example,
         // push=({"schema":"a"}) gives the JSON {"schema":"a"}, and the method returns "a";
         // invalid JSON leaves "".
         String tem = token.substring(token.indexOf("(") + 1, token.lastIndexOf(")"));

         try {

            schema = new JSONObject(tem).optString("schema");
         }
         catch (JSONException e) { e.printStackTrace(); }
      }

      return schema;
   }
}
