/*
 * Countdown for the login screen's send-code text after a code is sent: each tick writes the
 * seconds left, and when it ends the timer is reset and the text is re-enabled with its default
 * label.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.LoginActivity;

import app.information.CountDownTimer;

public class LoginSmsCountdown extends CountDownTimer {

    public final LoginActivity activity;

    public LoginSmsCountdown(LoginActivity activity, long startTime, int tick) {
        super(startTime, tick);
        this.activity = activity;
    }

    @Override
    public void onTick(int count) {
        LoginActivity.getSendCodeText(activity).setText(count + "s 重新获取");
    }

    @Override
    public void onFinish() {
        reset();
        LoginActivity.getSendCodeText(activity).setEnabled(true);
        LoginActivity.getSendCodeText(activity).setText("获取验证码");
    }

}
