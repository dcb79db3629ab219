/*
 * Screen for changing the user's nickname. onCreate loads the name stored in UserSession into the
 * input and wires the back, save and clear views. Saving checks the text against a local pattern,
 * then sends it to UserApi with the user id. NicknameSaveCallbackFinish receives the new name, and
 * static getters expose the clear button, original nickname and save view to other classes.
 */
package com.mellaren.kechuangban.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;

import app.account.callback.NicknameSaveCallbackFinish;
import app.account.callback.NicknameTextWatcher;
import app.account.callback.UserSession;
import app.user.api.UserApi;
import app.util.ToastUtils;

import java.util.regex.Pattern;

public class ModifyNicknameActivity extends SwipeBackActivity implements View.OnClickListener{

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyNicknameActivity.class);
        context.startActivity(intent);
    }

    public static ImageView getClearButton(ModifyNicknameActivity activity) {
        return activity.clearButton;
    }

    public static String getCurrentNickname(ModifyNicknameActivity activity) {
        return activity.currentNickname;
    }

    public static View getSaveButton(ModifyNicknameActivity activity) {
        return activity.saveButton;
    }

    public EditText nicknameInput;
    public ImageView clearButton;
    public View saveButton;

    public String currentNickname;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                submitNickname();
                break;
            case R.id.clear_nickname_view:
                // Clearing also triggers NicknameTextWatcher. The case then falls through to
                // default, which only breaks, so the result is the same.
                nicknameInput.setText(null);
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        findViewById(R.id.back).setOnClickListener(this);

        this.currentNickname = UserSession.getUsername();

        this.saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);

        this.nicknameInput = (EditText) findViewById(R.id.nickname_text);
        this.clearButton = (ImageView) findViewById(R.id.clear_nickname_view);
        clearButton.setOnClickListener(this);

        // The watcher is added before setText, so the initial nickname also passes through it.
        nicknameInput.addTextChangedListener(new NicknameTextWatcher(this));
        nicknameInput.setText(currentNickname);
    }

    public final void submitNickname() {
        String nick = nicknameInput.getText().toString();
        // Accepts 2 to 16 characters from ASCII letters, digits, underscore and CJK ideographs
        // U+4E00 to U+9FA5, matched against the whole string. For example, "a" fails on length,
        // "ab_1" passes and "ab c" fails on the space.
        Pattern pattern = Pattern.compile("[A-Za-z0-9_\\u4e00-\\u9fa5]{2,16}");
        if (!pattern.matcher(nick).matches()) {
            ToastUtils.showToast(this, "昵称2\u201316个字，支持英文、下划线");
            return;
        }

        // The user id is read from the session at save time, not in onCreate.
        String userId = UserSession.getUserId();
        UserApi.modifyUsername(userId, nick, new NicknameSaveCallbackFinish(this, nick));
    }
}
