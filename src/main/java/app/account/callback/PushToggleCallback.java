/*
 * Handles the server's reply to a push on/off request from the settings screen. With the enabled
 * flag set, it stores push as off and deselects the switch. Otherwise it binds push topics and
 * passes itself to the open callback, which reads its activity to store push as on.
 */
package app.account.callback;

import android.util.Log;

import app.http.ApiCallback;
import push.PushRegistrar;
import com.mellaren.kechuangban.account.SettingActivity;

/**
 * 开启、关闭推送 回调
 */
public class PushToggleCallback extends ApiCallback<String> {

    public final boolean enabled;
    public final SettingActivity activity;

    public PushToggleCallback(SettingActivity a, boolean b) {
        super();
        activity = a;
        enabled = b;
    }

    @Override
    public void onSuccess(String res) {
        Log.e("AAAAAA", "============>data= " + res);
        if (enabled) {
            SettingActivity.getPushPrefs(activity).putBoolean("open_push_key", false);
            SettingActivity.getPushSwitch(activity).setSelected(false);
        } else {
            // The open callback keeps this object only to reach the settings activity.
            PushRegistrar.bindTopics(new PushOpenCallback(this));
        }
    }
}
