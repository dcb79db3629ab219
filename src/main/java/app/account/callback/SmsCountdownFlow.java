/*
 * Countdown for the user flow screen's send-code view: each tick writes the seconds left, and when
 * it ends the timer is reset and the view, which FlowCallback disabled, is re-enabled with its
 * default label.
 */
package app.account.callback;

import com.mellaren.kechuangban.account.UserFlowActivity;

import app.information.CountDownTimer;

public class SmsCountdownFlow extends CountDownTimer {

    public final UserFlowActivity activity;

    public SmsCountdownFlow(UserFlowActivity activity, long startTime, int tick) {
        super(startTime, tick);
        this.activity = activity;
    }

    @Override
    public void onTick(int count) {
        UserFlowActivity.getSendCodeView(activity).setText(count + "s 重新获取");
    }

    @Override
    public void onFinish() {
        reset();
        UserFlowActivity.getSendCodeView(activity).setEnabled(true);
        UserFlowActivity.getSendCodeView(activity).setText("获取验证码");
    }

}
