/*
 * Starting screen. In onCreate it registers the stored push token with the push registrar, then
 * stops early if the launch only brought an existing task forward. Otherwise it requests camera,
 * phone-state and storage permissions through RxPermissions, with each result going to
 * LaunchCallback, and syncs subject ids for a logged-in user. sendDelayedMessage, also reachable
 * through the static runSendDelayedMessage, posts message 0 to LaunchHandler after 1000 ms.
 */
package com.mellaren.kechuangban;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mellaren.kechuangban.base.BaseActivity;

import app.core.LaunchCallback;
import app.core.LaunchHandler;
import app.account.callback.UserSession;
import push.PushRegistrar;
import push.PushTokenStore;
import app.subject.ui.SubjectUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class LaunchActivity extends BaseActivity{

    /**
     * Created with the activity so that LaunchHandler can reach it when the delayed message
     * arrives.
     */
    public Handler handler = new LaunchHandler(this);

    public static void runSendDelayedMessage(LaunchActivity activity) {
        activity.sendDelayedMessage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册push token到push系统
        PushRegistrar.registerDevice(PushTokenStore.getInstance(ClsReviewApplication.getInstance()).getPushToken());

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means the app's task already existed. That task is moved
        // to the front without counting as a user action, and this activity finishes before asking
        // for permissions or syncing anything.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
            finish();
            return;
        }
        requestPermissions();

        if(UserSession.isLoggedIn()) {
            SubjectUtils.syncSubjectIds(this);
        }
    }

    public final void sendDelayedMessage(){
        handler.sendEmptyMessageDelayed(0,1000);
    }
    public final void requestPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        new RxPermissions(this)
                .requestEach(permissions)
                .subscribe(new LaunchCallback(this));
    }

}
