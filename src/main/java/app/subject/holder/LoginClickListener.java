/*
 * Click listener that opens LoginActivity with an explicit intent, using the context of the given
 * LoginPromptHolder; the holder supplies nothing but that context.
 */
package app.subject.holder;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.account.LoginActivity;

/**
 * 登录点击事件
 *
 */

public class LoginClickListener implements View.OnClickListener {

    public final LoginPromptHolder loginHolder;

    public LoginClickListener(LoginPromptHolder holder) {
        this.loginHolder = holder;
    }

    @Override
    public void onClick(View v) {
        loginHolder.getContext().startActivity(new Intent(loginHolder.getContext(),LoginActivity.class));
    }
}
