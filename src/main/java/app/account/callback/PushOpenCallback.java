/*
 * Runs the second step of the push toggle chain started by the toggle callback: once topic binding
 * succeeds, it records push as on in the settings prefs and selects the switch.
 */
package app.account.callback;

import app.http.ApiCallback;
import com.mellaren.kechuangban.account.SettingActivity;

/**
 * 开启推送
 */
public class PushOpenCallback extends ApiCallback<String> {

    public final PushToggleCallback toggle;

    public PushOpenCallback(PushToggleCallback t) {
        super();
        toggle = t;
    }

    /**
     * The body is empty and does not call super, so an HTTP error leaves both the stored flag and
     * the switch unchanged.
     */
    @Override
    public void onHttpError(int errorCode, String message) {

    }

    @Override
    public void onSuccess(String res) {
        SettingActivity.getPushPrefs(toggle.activity).putBoolean("open_push_key", true);
        SettingActivity.getPushSwitch(toggle.activity).setSelected(true);
    }
}
