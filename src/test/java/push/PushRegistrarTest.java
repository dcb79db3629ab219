package push;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrarTest {

    static JSONObject stored(String path, String key, String value) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url("https://localhost/" + path).build())
                .execute().body().string();
        JSONArray all = JSON.parseObject(body).getJSONArray("data");
        for (int i = 0; i < all.size(); i++) {
            if (value.equals(all.getJSONObject(i).getString(key))) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void logedOutDeviceIsBoundWithoutTopics() throws Exception {
        String token = "test-token-" + System.nanoTime();
        PushRegistrar.registerDevice(token);
        JSONObject device = null;
        for (long end = System.currentTimeMillis() + 10000; device == null; Thread.sleep(100)) {
            assertTrue("bind-device never arrived", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            device = stored("bind-device", "DeviceToken", token);
        }
        assertEquals(-1, device.getIntValue("UID"));
        assertEquals("others", device.getString("OS"));
        assertEquals(1, device.getIntValue("AllowPush"));
        assertEquals("100", device.getString("AppVersion"));
        assertEquals("stib", device.getString("AppID"));
        assertNotNull(device.getString("Version"));
        // No user: the topic bind is skipped.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(stored("bind-topics", "UID", "-1"));
    }
}
