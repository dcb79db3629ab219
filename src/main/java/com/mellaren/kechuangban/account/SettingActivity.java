/*
 * Settings screen for a logged-in user. It shows a masked phone number, links to the password
 * reset flow and the logout dialog, and toggles push notifications. The push switch starts from
 * the "open_push_key" flag in the "push_status" preferences. Clicking the switch sends a bind
 * request whose PushToggleCallback receives this activity and the switch's old state, and the
 * static getters expose the preferences and the switch.
 */
package com.mellaren.kechuangban.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;

import app.account.callback.OfflineLogoutDialog;
import app.account.callback.PushToggleCallback;
import app.account.callback.UserSession;
import push.PushRegistrar;
import push.PushTokenStore;
import app.util.SharedPrefs;

public class SettingActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Opens the "push_status" preferences against the application instance when the activity
     * object is constructed.
     */
    public SharedPrefs pushPrefs = new SharedPrefs(ClsReviewApplication.getInstance(), "push_status");
    public View pushSwitch;

    public static SharedPrefs getPushPrefs(SettingActivity activity) {
        return activity.pushPrefs;
    }

    public static View getPushSwitch(SettingActivity activity) {
        return activity.pushSwitch;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.base_activity_settings);

        View backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);

        View uploadPhone = findViewById(R.id.upload_link_phone_layout);
        uploadPhone.setOnClickListener(this);

        View exitApp = findViewById(R.id.exit_app_layout);
        exitApp.setOnClickListener(this);

        TextView phoneTV = findViewById(R.id.phone_text);
        String phone = UserSession.getUserPhone();

        // Only an 11-character number is masked and shown; otherwise the view keeps its layout
        // text. Example: "13812345678" becomes "138" + "****" + "5678", giving "138****5678".
        if(phone.length() == 11) {
            String showPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            phoneTV.setText(showPhone);
        }

        pushSwitch = findViewById(R.id.push_switch);
        pushSwitch.setOnClickListener(this);

        // A missing key reads as true, so push shows as enabled until false is stored.
        boolean pushEnable = pushPrefs.getBoolean("open_push_key", true);
        pushSwitch.setSelected(pushEnable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.upload_link_phone_layout:
                // The phone row opens UserFlowActivity in its password reset scene.
                UserFlowActivity.start(this, UserFlowActivity.SCENE_CHANGE_PASSWORD);
                break;

            case R.id.exit_app_layout:
                OfflineLogoutDialog dialog = new OfflineLogoutDialog(this);
                dialog.show();
                break;

            case R.id.push_switch:
                setPushEnabled(v.isSelected());
                break;
        }
    }

    // selected is the switch's current state; the request asks for the opposite one
    public final void setPushEnabled(boolean selected) {
        String token = PushTokenStore.getInstance(ClsReviewApplication.getInstance()).getPushToken();

        // Example: with the switch selected (true) the request sends 0, and with it unselected it
        // sends 1. The switch is not flipped here; the callback receives the old state.
        PushRegistrar.bindDevice(token, !selected ? 1 : 0, new PushToggleCallback(this, selected));
    }
}
