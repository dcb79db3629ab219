/*
 * Shows a dialog-style screen when the session has gone offline, offering a choice between logging
 * in again and logging out. showOfflineDialog launches it from whatever activity is on top of
 * ActivityStack. Each button hands its request to UserApi with a callback that holds this
 * activity.
 */
package com.mellaren.kechuangban.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.mellaren.kechuangban.LaunchActivity;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.base.BaseActivity;

import d.d.a.activity.ActivityStack;
import app.account.callback.OfflineExitCallback;
import app.account.callback.OfflineRestartCallback;
import app.user.api.UserApi;
import app.util.DensityUtils;

public class OfflineDialogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Uses the top activity as the Context, so callers need none; does nothing when the stack is
     * empty or the launch screen is on top.
     */
    public static void showOfflineDialog() {
        Activity top = ActivityStack.getTopActivity();
        if(top != null && !(top instanceof LaunchActivity)) {
            top.startActivity(new Intent(top, OfflineDialogActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_logout_dialog);

        Window window = getWindow();
        // The width is 300dp converted to pixels for this device, and the height follows the
        // content.
        window.setLayout(DensityUtils.dip2px(this, 300f), LinearLayout.LayoutParams.WRAP_CONTENT);
        // A null background leaves only the layout's own drawing visible around the dialog.
        window.setBackgroundDrawable(null);
        window.setGravity(Gravity.CENTER);

        findViewById(R.id.btn_relogin).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_relogin:
                relogin();
                break;

            case R.id.btn_logout:
                logout();
                break;
        }
    }

    public final void logout() {
        UserApi.logout(new OfflineExitCallback(this));
    }

    public final void relogin() {
        UserApi.reLogin(new OfflineRestartCallback(this));
    }
}
