package app.information;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import java.util.concurrent.Callable;

import app.account.callback.UserSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mellaren.kechuangban.MainActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;

/**
 * Test support: runs the main looper until the app's HTTP callbacks against the stub server have
 * arrived, and signs a data-file user in.
 */
public final class StubWait {

    private StubWait() {
    }

    /** Starts the app's main screen and switches to the bottom tab that shows the given fragment. */
    public static <T extends Fragment> T tab(int index, Class<T> type) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.getTabHost(activity).setCurrentTab(index);
        until(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Idles the main looper until the condition holds; fails after 15 s. */
    public static void until(Callable<Boolean> condition) {
        until(15000, condition);
    }

    /** Idles the main looper until the condition holds; fails after the given time. */
    public static void until(long millis, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within " + millis / 1000 + " s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in 13800138000 (password abc123, follows nothing) on the stub server. */
    public static void login() throws Exception {
        login("13800138000", "e99a18c428cb38d5f260853678922e03");
    }

    /** Signs a data-file user in (password as its MD5 hex) and stores the session. */
    public static void login(String phone, String passwordMd5) throws Exception {
        String url = "https://localhost/v1/user/login?login_type=1&phone=" + phone + "&password=" + passwordMd5;
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        JSONObject data = JSON.parseObject(body).getJSONObject("data");
        UserSession.setUserId(data.getString("uid"));
        UserSession.setToken(data.getJSONObject("oauth_info").getString("token"));
    }

    /** Raw request on the stub server (for setting or undoing its state), with the user's token. */
    public static JSONObject call(String method, String pathAndQuery) throws Exception {
        String sep = pathAndQuery.contains("?") ? "&" : "?";
        String url = "https://localhost/" + pathAndQuery + sep + "token=" + UserSession.getToken();
        okhttp3.RequestBody body = method.equals("GET") ? null : okhttp3.RequestBody.create(null, new byte[0]);
        Request request = new Request.Builder().url(url).method(method, body).build();
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** Raw GET on the stub server (for checking its state), with the signed-in user's token. */
    public static JSONObject get(String pathAndQuery) throws Exception {
        return call("GET", pathAndQuery);
    }

    public static void logout() {
        UserSession.setUserId("");
        UserSession.setToken("");
    }
}
