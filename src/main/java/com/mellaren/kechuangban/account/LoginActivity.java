/*
 * Phone-number login screen with two modes that share one second input field: SMS code, which is
 * the default, and password. bindViews wires the views and puts a TextChangeWatcher on each input.
 * requestCode and submitLogin first check that the phone text is 11 characters, then call UserApi,
 * and the responses go to LoginSmsCallback and LoginCallback. WeChat login goes through the share
 * manager and QQ login through QqLoginHelper. Any LoginEvent on EventBus closes the screen, and
 * static getters expose views and state to other classes.
 */
package com.mellaren.kechuangban.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.mellaren.kechuangban.widgets.LoadingButton;

import app.account.callback.LoginCallback;
import app.account.callback.LoginSmsCallback;
import app.account.callback.LoginSmsCountdown;
import app.account.callback.QqLoginHelper;
import app.user.api.UserApi;
import app.account.event.LoginEvent;
import app.model.UserInfo;
import app.http.ApiCallback;
import app.information.CountDownTimer;
import app.share.ShareManager;
import app.share.SharePlatform;
import app.wechat.WxLoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends SwipeBackActivity implements View.OnClickListener, View.OnFocusChangeListener {

    public TextView titleText;
    public TextView phoneHint;
    public EditText phoneInput;
    public View phoneLine;
    public TextView codeHint;
    public EditText codeInput;
    public TextView forgetPasswordView;
    public TextView sendCodeText;
    public View codeLine;
    public LoadingButton loginButton;
    public TextView switchModeButton;

    /**
     * Starts false, so the switchLoginMode call in onCreate shows code login. onClick flips it
     * before each later switchLoginMode call.
     */
    public boolean isPasswordMode;

    /**
     * Both colours are read in bindViews, so submitLogin and switchLoginMode must run after it.
     */
    public int errorColor;
    public int normalColor;

    /**
     * Created in onCreate after bindViews. onActivityResult and the QQ button both use it, so it
     * must exist before either.
     */
    public QqLoginHelper loginHelper;

    /**
     * Created with the activity using the values 1000 and 60, and stopped in onDestroy.
     */
    public CountDownTimer countDown = new LoginSmsCountdown(this, 1000, 60);

    /**
     * A single callback handles both password and SMS-code login responses.
     */
    public ApiCallback<UserInfo> loginCallback = new LoginCallback(this);

    public static TextView getSendCodeText(LoginActivity activity) {
        return activity.sendCodeText;
    }

    public static TextView getPhoneHint(LoginActivity activity) {
        return activity.phoneHint;
    }

    public static boolean isPasswordMode(LoginActivity activity) {
        return activity.isPasswordMode;
    }

    public static TextView getCodeHint(LoginActivity activity) {
        return activity.codeHint;
    }

    public static EditText getPhoneInput(LoginActivity activity) {
        return activity.phoneInput;
    }

    public static EditText getCodeInput(LoginActivity activity) {
        return activity.codeInput;
    }

    public static LoadingButton getLoginButton(LoginActivity activity) {
        return activity.loginButton;
    }

    public static CountDownTimer getCountDown(LoginActivity activity) {
        return activity.countDown;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the QQ helper so that its login flow can complete.
        loginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_mode:
                // The flag is flipped first because switchLoginMode reads isPasswordMode to pick
                // the labels and input type.
                isPasswordMode = !isPasswordMode;
                switchLoginMode();
                break;
            case R.id.close:
                finish();
                break;
            case R.id.send_code:
                requestCode();
                break;
            case R.id.login:
                submitLogin();
                break;
            case R.id.clear_account:
                // Clearing fires TextChangeWatcher, which hides the hint and clear button and
                // disables the login button.
                phoneInput.setText(null);
                break;
            case R.id.clear_code:
                codeInput.setText(null);
                break;
            case R.id.login_wx:
                ShareManager.getInstance(this).authorize(this, SharePlatform.WEIXIN, new WxLoginHelper(this));
                break;
            case R.id.login_qq:
                loginHelper.login();
                break;
            case R.id.not_login:
                // Both cases open UserFlowActivity: mode 1 from the not_login view and mode 2 from
                // forget.
                UserFlowActivity.start(this, 1);
                break;
            case R.id.forget:
                UserFlowActivity.start(this, 2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        bindViews();

        // 默认是验证码登录
        switchLoginMode();

        this.loginHelper = new QqLoginHelper(this);

        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown before the EventBus registration is removed.
        countDown.stop();

        // 活动结束时注销事件总线
        EventBus.getDefault().unregister(this);
    }

    /**
     * 其他界面登录成功后，此界面也销毁
     */
    @Subscribe
    public void onLogin(LoginEvent event) {
        // Any LoginEvent closes this screen, including one posted after a login on another screen.
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each input's tag is its clear button, set in bindViews, so only the two EditTexts with a
        // tag may use this listener. The button is shown only when the field has both focus and
        // text.
        View view = (View) v.getTag();
        if (TextUtils.isEmpty(((EditText) v).getText()) || !hasFocus) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }

    public final void bindViews() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.not_login).setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title_text);
        phoneHint = (TextView) findViewById(R.id.phone_hint);
        phoneInput = (EditText) findViewById(R.id.phone_number);
        phoneLine = findViewById(R.id.phone_line);
        View clearButton = findViewById(R.id.clear_account);
        clearButton.setOnClickListener(this);
        // The clear button is stored as the input's tag so that onFocusChange and
        // TextChangeWatcher can reach it from the EditText.
        phoneInput.setTag(clearButton);
        phoneInput.setOnFocusChangeListener(this);
        phoneInput.addTextChangedListener(new TextChangeWatcher(phoneHint, phoneInput, phoneLine));

        codeHint = (TextView) findViewById(R.id.pwd_hint);
        codeInput = (EditText) findViewById(R.id.login_pwd);
        sendCodeText = (TextView) findViewById(R.id.send_code);
        sendCodeText.setOnClickListener(this);


        forgetPasswordView = (TextView) findViewById(R.id.forget);
        forgetPasswordView.setOnClickListener(this);

        codeLine = findViewById(R.id.pwd_line);
        ImageView codeClearButton = (ImageView) findViewById(R.id.clear_code);
        codeClearButton.setOnClickListener(this);
        codeInput.setTag(codeClearButton);
        codeInput.setOnFocusChangeListener(this);
        codeInput.addTextChangedListener(new TextChangeWatcher(codeHint, codeInput, codeLine));

        loginButton = (LoadingButton) findViewById(R.id.login);
        loginButton.setOnClickListener(this);
        // Starts disabled; TextChangeWatcher enables it once both fields are non-empty.
        loginButton.setEnabled(false);
        switchModeButton = (TextView) findViewById(R.id.switch_mode);
        switchModeButton.setOnClickListener(this);

        findViewById(R.id.login_wx).setOnClickListener(this);
        findViewById(R.id.login_qq).setOnClickListener(this);

        errorColor = getResources().getColor(R.color.error_hint);
        normalColor = getResources().getColor(R.color.pure_white);
    }

    public final void requestCode() {
        String phoneNumber = phoneInput.getText().toString();

        // Only the length is checked, not the characters. For example, a 10-character entry shows
        // the red invalid-number hint and sends no request.
        if (phoneNumber.length() != 11) {
            phoneHint.setText("无效的手机号");
            phoneHint.setVisibility(View.VISIBLE);
            int color = getResources().getColor(R.color.error_hint);
            phoneHint.setTextColor(color);
            phoneLine.setBackgroundColor(color);
            return;
        }

        // The send button stops accepting clicks here, and nothing in this class makes it
        // clickable again.
        sendCodeText.setClickable(false);

        UserApi.sendSmsCode(phoneNumber, "login", new LoginSmsCallback(this));
    }
    public final void submitLogin() {
        String username = phoneInput.getText().toString();
        // The phone must be 11 characters in both login modes; otherwise the hint and line turn to
        // the error colour.
        if (username.length() != 11) {
            phoneHint.setText("无效的手机号");
            phoneHint.setTextColor(errorColor);
            phoneLine.setBackgroundColor(errorColor);
            return;
        }

        if (isPasswordMode) {
            String pwd = codeInput.getText().toString();

            // Password length must be 6 to 15 characters inclusive. Five or sixteen characters
            // show the invalid-password hint, and no request is sent.
            if (pwd.length() < 6 || pwd.length() > 15) {
                codeHint.setText("无效的密码");
                codeHint.setTextColor(errorColor);
                codeLine.setBackgroundColor(errorColor);
                return;
            }

            UserApi.loginByPassword(username, pwd, loginCallback);
        } else {
            // The SMS code is sent without a local check beyond the login button needing non-empty
            // text.
            String smsCode = codeInput.getText().toString();
            UserApi.loginByCaptcha(username, smsCode, loginCallback);
        }
    }
    /**
     * 切换密码tab
     */
    public final void switchLoginMode() {
        // 输入框清空
        codeInput.setText(null);

        // Each call clears the second field and resets both hints and lines to the normal colour,
        // so an error shown in one mode does not carry into the other.
        if (isPasswordMode) {
            titleText.setText("密码登录");

            codeHint.setText("密码");
            // Text plus the password variation masks the input, while code mode below switches to
            // numeric input.
            codeInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            codeInput.setHint("密码");
            codeInput.setText(null);
            sendCodeText.setVisibility(View.GONE);

            forgetPasswordView.setVisibility(View.VISIBLE);
            switchModeButton.setText("快捷登录");
        } else {
            titleText.setText("手机快捷登录");

            codeHint.setText("验证码");
            codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            codeInput.setHint("请输入验证码");
            codeInput.setText(null);
            sendCodeText.setVisibility(View.VISIBLE);

            forgetPasswordView.setVisibility(View.GONE);
            switchModeButton.setText("密码登录");
        }

        phoneHint.setText("手机号码");
        phoneHint.setTextColor(normalColor);
        phoneLine.setBackgroundColor(normalColor);

        codeHint.setText(isPasswordMode ? "密码" : "验证码");
        codeHint.setTextColor(normalColor);
        codeLine.setBackgroundColor(normalColor);
    }
    /**
     * One watcher per input, tied to that input's hint and underline. After every edit it shows or
     * hides the hint and clear button depending on whether the field is empty. It restores the
     * default hint text and white colour, clearing any error from requestCode or submitLogin, then
     * re-evaluates the login button from both fields.
     */
    private class TextChangeWatcher implements TextWatcher {

        public TextView hintView;
        public EditText editView;
        public View lineView;

        public TextChangeWatcher(TextView hintView, EditText editView, View lineView) {
            this.hintView = hintView;
            this.editView = editView;
            this.lineView = lineView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            View clearButton = (View) editView.getTag();

            if (TextUtils.isEmpty(s)) {
                hintView.setVisibility(View.INVISIBLE);
                clearButton.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
            }

            // Reference comparison tells which input this watcher belongs to; the code hint text
            // follows the current mode.
            if (hintView == phoneHint) {
                phoneHint.setText("手机号码");
            } else {
                codeHint.setText(isPasswordMode ? "密码" : "验证码");
            }

            hintView.setTextColor(getResources().getColor(R.color.pure_white));
            lineView.setBackgroundResource(R.color.pure_white);

            // 更新登录按钮可用状态
            loginButton.setEnabled(phoneInput.getText().length() > 0 && codeInput.getText().length() > 0);
        }
    }
}
