/*
 * Personal center hub. Its rows open the profile, followed, favourites, settings, privacy policy
 * and about pages, and each click is first recorded through AnalyticsUtils.trackPersonalCenter
 * under the row's label. The header avatar and name come from UserSession and are refreshed in
 * every onResume, so returning from login or profile editing shows current data. The profile and
 * settings rows send a logged-out user to LoginActivity; the followed and favourites rows rely on
 * the same check inside their own start methods.
 */
package com.mellaren.kechuangban.account;

import app.config.AppConfig;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;

import app.account.callback.UserSession;
import app.image.ImageHelper;
import app.util.AnalyticsUtils;
import app.util.AppVersionUtils;

public class UserCenterActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Both views are found in onCreate; refreshUserInfo can use them because onResume always runs
     * after onCreate.
     */
    public ImageView avatarView;
    public TextView nameView;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.base_activity_account_center);

        findViewById(R.id.back_btn).setOnClickListener(this);

        findViewById(R.id.user_layout).setOnClickListener(this);

        findViewById(R.id.concern_layout).setOnClickListener(this);
        findViewById(R.id.fav_layout).setOnClickListener(this);

        findViewById(R.id.setting_layout).setOnClickListener(this);

        findViewById(R.id.privacy_about_layout).setOnClickListener(this);
        findViewById(R.id.about_me_layout).setOnClickListener(this);

        avatarView = findViewById(R.id.avatar_iv);
        nameView = findViewById(R.id.user_name);

        TextView versionView = findViewById(R.id.version_text);
        // The version text is set once, at creation.
        versionView.setText(AppVersionUtils.getVersionName());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing here rather than only in onCreate picks up login changes made in screens
        // opened from this one.
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        if(UserSession.isLoggedIn()) {
            ImageHelper.display(avatarView, UserSession.getAvatar());

            nameView.setText(UserSession.getUsername());
        } else {
            // When logged out, a placeholder avatar appears and the name slot shows a
            // register/login prompt.
            avatarView.setImageResource(R.drawable.ic_upload_avatar);

            nameView.setText("注册 / 登录");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.user_layout:
                AnalyticsUtils.trackPersonalCenter(this, "个人资料");
                if(UserSession.isLoggedIn()) {
                    UserInfoActivity.start(this);
                } else {
                    LoginActivity.start(this);
                }
                break;

            case R.id.concern_layout:
                AnalyticsUtils.trackPersonalCenter(this, "我的关注");
                UserConcernActivity.start(this);
                break;

            case R.id.fav_layout:
                AnalyticsUtils.trackPersonalCenter(this, "我的收藏");
                UserFavActivity.start(this);
                break;

            case R.id.setting_layout:
                AnalyticsUtils.trackPersonalCenter(this, "设置");
                if(UserSession.isLoggedIn()) {
                    SettingActivity.start(this);
                } else {
                    LoginActivity.start(this);
                }
                break;

            case R.id.privacy_about_layout:
                AnalyticsUtils.trackPersonalCenter(this, "隐私协议");
                // Both web pages use https on AppConfig.staticHost plus a fixed path, and
                // PrivacyAboutActivity shows each under the same label as its analytics event.
                PrivacyAboutActivity.open(this, "隐私协议", "https://" + AppConfig.staticHost + "/html/stib/privacy_policy.html");
                break;

            case R.id.about_me_layout:
                AnalyticsUtils.trackPersonalCenter(this, "关于我们");
                PrivacyAboutActivity.open(this, "关于我们", "https://" + AppConfig.staticHost + "/html/stib/about.html");
                break;
        }
    }
}
