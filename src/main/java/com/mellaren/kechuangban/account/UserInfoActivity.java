/*
 * Profile screen that shows the user's avatar and nickname from UserSession and lets them change
 * both. Tapping the avatar row opens a photo-source dialog, which calls back into onCamera or
 * onAlbum. Those start the ImagePicker. The picker's result comes back through onActivityResult,
 * which forwards it to the picker, and then the picker calls onImageResult with the chosen file,
 * which is uploaded through UserApi. The nickname row opens ModifyNicknameActivity. The displayed
 * values are re-read in onResume.
 */
package com.mellaren.kechuangban.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;

import app.account.callback.AvatarUploadCallback;
import app.account.callback.ImagePicker;
import app.account.callback.NicknameSaveCallback;
import app.account.callback.PhotoSourceDialog;
import app.account.callback.UserSession;
import app.user.api.UserApi;
import app.image.ImageHelper;

import java.io.File;

public class UserInfoActivity extends SwipeBackActivity implements View.OnClickListener, ImagePicker.ImageResultListener, PhotoSourceDialog.PhotoSourceListener {
    public ImageView avatarView;
    public TextView nicknameView;
    public ImagePicker photoPicker;
    /**
     * Every result is forwarded to the picker, which must already exist; it is created in
     * initViews during onCreate, so it is in place before any result can arrive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onClick(View v) {
        // Ids other than the three bound in initViews fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_uploadAvatar:
                new PhotoSourceDialog(this, this).show();
                break;
            case R.id.rl_modifyInfo:
                ModifyNicknameActivity.start(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
    @Override
    public void onResume() {
        super.onResume();
        ImageHelper.display(avatarView, UserSession.getAvatar());
        nicknameView.setText(UserSession.getUsername());
    }
    private void initViews() {
        setContentView(R.layout.activity_userinfo);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_uploadAvatar).setOnClickListener(this);
        findViewById(R.id.rl_modifyInfo).setOnClickListener(this);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        photoPicker = new ImagePicker(this, this);
    }
    @Override
    public void onCamera() {
        photoPicker.takePhoto();
    }
    @Override
    public void onAlbum() {
        photoPicker.selectFromAlbum();
    }
    @Override
    public void onImageResult(File avatar) {
        UserApi.uploadAvatar(avatar, new AvatarUploadCallback(this, avatar));
    }
    /**
     * Sends the session's user id together with the new nickname; the callback is given the
     * nickname as well.
     */
    public final void updateNickname(String nickname) {
        UserApi.modifyAvatar(UserSession.getUserId(), nickname, new NicknameSaveCallback(this, nickname));
    }
    public static void start(Context ctx) {
        Intent it = new Intent(ctx, UserInfoActivity.class);
        ctx.startActivity(it);
    }
}
