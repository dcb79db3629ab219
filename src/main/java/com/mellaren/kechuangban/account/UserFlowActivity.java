/*
 * One form screen serves three scenes, chosen by the "from" extra: registering, resetting a
 * password, and binding a phone after third-party login. The phone, password and code fields each
 * have a hint/error label, an underline and a clear button. InputWatcher resets their styling on
 * every edit and enables submit only when the required fields hold text. requestCode disables the
 * send button and calls UserApi.sendSmsCode. submit checks the phone length and, outside binding,
 * the password length, then calls the scene's UserApi method with the stored ticket. Callbacks
 * reach the views and state through the static getters and setTicket.
 */
package com.mellaren.kechuangban.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.mellaren.kechuangban.widgets.LoadingButton;

import app.account.callback.BindPhotoCallback;
import app.account.callback.FlowCallback;
import app.account.callback.FlowFinishCallback;
import app.account.callback.FlowSubmitCallback;
import app.account.callback.PasswordChangeCallback;
import app.account.callback.SmsCountdownFlow;
import app.user.api.UserApi;
import app.model.UserInfo;
import app.http.ApiCallback;
import app.information.CountDownTimer;

public class UserFlowActivity extends SwipeBackActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * These scene values travel in the "from" extra. For any other value, updateTitles leaves the
     * layout text, submit sends nothing and requestCode returns early.
     */
    public static final int SCENE_REGISTER = 1;
    public static final int SCENE_CHANGE_PASSWORD = 2;
    public static final int SCENE_THIRD_PARTY_BIND = 3;

    /**
     * Read once in onCreate, and SCENE_REGISTER is used when the extra is absent.
     */
    public int flowType;

    public EditText phoneInput;
    public TextView phoneErrorView;
    public View phoneLine;

    public View passwordRow;
    public EditText passwordInput;
    public TextView passwordErrorView;
    public View passwordLine;

    public EditText codeInput;
    public TextView codeErrorView;
    public View codeLine;

    public TextView sendCodeView;
    public LoadingButton submitButton;
    public TextView titleView;

    public int errorColor;
    public int normalColor;

    /**
     * Set only through setTicket and passed with every submit request; it stays null until
     * setTicket is called.
     */
    public String ticket;

    /**
     * Built with this activity when the object is constructed, and stopped in onDestroy.
     */
    public CountDownTimer countdown = new SmsCountdownFlow(this, 1000L, 60);
    public ApiCallback<UserInfo> smsListener = new FlowFinishCallback(this);

    public static TextView getSendCodeView(UserFlowActivity activity) {
        return activity.sendCodeView;
    }

    public static int getNormalColor(UserFlowActivity activity) {
        return activity.normalColor;
    }

    public static CountDownTimer getCountdown(UserFlowActivity activity) {
        return activity.countdown;
    }

    public static ApiCallback getSmsListener(UserFlowActivity activity) {
        return activity.smsListener;
    }

    public static TextView getPhoneErrorView(UserFlowActivity activity) {
        return activity.phoneErrorView;
    }

    public static TextView getPasswordErrorView(UserFlowActivity activity) {
        return activity.passwordErrorView;
    }

    public static TextView getCodeErrorView(UserFlowActivity activity) {
        return activity.codeErrorView;
    }

    public static EditText getPhoneInput(UserFlowActivity activity) {
        return activity.phoneInput;
    }

    public static EditText getCodeInput(UserFlowActivity activity) {
        return activity.codeInput;
    }

    public static EditText getPasswordInput(UserFlowActivity activity) {
        return activity.passwordInput;
    }

    public static int getFlowType(UserFlowActivity activity) {
        return activity.flowType;
    }

    public static LoadingButton getSubmitButton(UserFlowActivity activity) {
        return activity.submitButton;
    }

    /**
     * Returns the value it stores, so a caller can use the assignment inline.
     */
    public static String setTicket(UserFlowActivity activity, String ticket) {
        activity.ticket = ticket;
        return ticket;
    }

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, UserFlowActivity.class).putExtra("from", type));
    }

    /**
     * bindPhone reads these extras back under the same keys; there thirdType falls back to 0 if it
     * is absent.
     */
    public static void startThirdBind(Context context, String nikeName, String openId, String unionId, int thirdType) {
        Intent intent = new Intent(context, UserFlowActivity.class);

        intent.putExtra("from", SCENE_THIRD_PARTY_BIND);
        intent.putExtra("nikeName", nikeName);
        intent.putExtra("openId", openId);
        intent.putExtra("unionId", unionId);
        intent.putExtra("thirdType", thirdType);

        context.startActivity(intent);
    }

    /**
     * 1注册;
     * 2重设密码;
     * 3第三方快速登录
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.base_activity_user_flow);

        flowType = getIntent().getIntExtra("from", SCENE_REGISTER);

        initViews();
        updateTitles();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.code_clear_btn:
                codeInput.setText(null);
                break;

            case R.id.password_clear_btn:
                passwordInput.setText(null);
                break;

            case R.id.phone_clear_btn:
                phoneInput.setText(null);
                break;

            case R.id.submit_btn:
                submit();
                break;

            case R.id.send_code_btn:
                requestCode();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        View clearButton = (View) view.getTag();
        // Concatenating with "" turns the Editable into a String.
        String phone = ((EditText) view).getText() + "";

        // The clear button shows only while the field has focus and holds text.
        if(TextUtils.isEmpty(phone) || !focus) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown once the screen is destroyed.
        countdown.stop();
    }

    public final void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);

        titleView = findViewById(R.id.flow_title);

        phoneErrorView = findViewById(R.id.phone_error_view);
        phoneInput = findViewById(R.id.phone_input);
        phoneLine = findViewById(R.id.phone_line);

        View clearButton = findViewById(R.id.phone_clear_btn);
        clearButton.setOnClickListener(this);

        // Each input's tag holds its clear button, which onFocusChange and InputWatcher read back,
        // so the tag must be set before either can fire.
        phoneInput.setTag(clearButton);
        phoneInput.setOnFocusChangeListener(this);

        phoneInput.addTextChangedListener(new InputWatcher(phoneErrorView, phoneInput, phoneLine));

        passwordRow = findViewById(R.id.password_row);
        passwordErrorView = findViewById(R.id.password_error_view);
        passwordInput = findViewById(R.id.password_input);
        passwordLine = findViewById(R.id.password_line);

        clearButton = findViewById(R.id.password_clear_btn);
        clearButton.setOnClickListener(this);

        passwordInput.setTag(clearButton);
        passwordInput.setOnFocusChangeListener(this);

        passwordInput.addTextChangedListener(new InputWatcher(passwordErrorView, passwordInput, passwordLine));

        codeErrorView = findViewById(R.id.code_error_view);
        codeInput = findViewById(R.id.code_input);
        sendCodeView = findViewById(R.id.send_code_btn);
        sendCodeView.setOnClickListener(this);
        codeLine = findViewById(R.id.code_line);

        clearButton = findViewById(R.id.code_clear_btn);
        clearButton.setOnClickListener(this);

        codeInput.setTag(clearButton);
        codeInput.setOnFocusChangeListener(this);

        codeInput.addTextChangedListener(new InputWatcher(codeErrorView, codeInput, codeLine));

        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        // Starts disabled; only InputWatcher enables it, once the required fields hold text.
        submitButton.setEnabled(false);

        // Cached colours for the error and normal styles used by submit and InputWatcher.
        errorColor = getResources().getColor(R.color.base_error_color);
        normalColor = getResources().getColor(R.color.base_primary_text_color);
    }

    public final void updateTitles() {
        switch (flowType) {
            case SCENE_REGISTER:
                titleView.setText("新用户注册");
                submitButton.setText("注册");
                break;

            case SCENE_CHANGE_PASSWORD:
                titleView.setText("重设密码");
                submitButton.setText("立即重设");
                break;

            case SCENE_THIRD_PARTY_BIND:
                // Binding needs no password, so its row is hidden; submit and InputWatcher skip
                // the password check for this scene.
                passwordRow.setVisibility(View.GONE);
                titleView.setText("绑定手机号");
                submitButton.setText("立即绑定");
                break;
        }
    }

    public final void submit() {
        String phone = phoneInput.getText() + "";
        // This is a length-only check, so any 11 characters pass. Example: "1381234567" has 10
        // characters, so the error shows and nothing is sent.
        if(phone.length() != 11) {
            phoneErrorView.setText("无效的手机号");
            phoneErrorView.setTextColor(errorColor);
            phoneLine.setBackgroundColor(errorColor);
            return;
        }

        String password = passwordInput.getText() + "";
        // Outside binding, the password must be 6 to 15 characters: 5 fails, and both 6 and 15
        // pass. The code is not checked here, but submit is only enabled once the code field holds
        // text.
        if(flowType != SCENE_THIRD_PARTY_BIND) {
            if (password.length() < 6 || password.length() > 15) {
                passwordErrorView.setText("无效的密码");
                passwordErrorView.setTextColor(errorColor);
                passwordLine.setBackgroundColor(errorColor);
                return;
            }
        }

        String code = codeInput.getText() + "";
        switch (flowType) {
            case SCENE_REGISTER:
                registerUser(phone, password, code);
                break;

            case SCENE_CHANGE_PASSWORD:
                resetPassword(phone, password, code);
                break;

            case SCENE_THIRD_PARTY_BIND:
                bindPhone(phone, code);
                break;
        }
    }

    public final void registerUser(String phone, String password, String code) {
        // FlowSubmitCallback also receives the phone and password it was sent with.
        UserApi.register(phone, password, code, ticket, new FlowSubmitCallback(this, phone, password));
    }

    public final void resetPassword(String phone, String password, String code) {
        UserApi.resetPassword(phone, password, code, ticket, new PasswordChangeCallback(this));
    }

    public final void bindPhone(String phone, String code) {
        // The third-party identity comes from the extras put in by startThirdBind.
        Intent intent = getIntent();

        String nikeName = intent.getStringExtra("nikeName");
        String openId = intent.getStringExtra("openId");
        String unionId = intent.getStringExtra("unionId");
        int thirdType = intent.getIntExtra("thirdType", 0);

        UserApi.registerThirdParty(phone, code, ticket, nikeName, thirdType, openId, unionId,
                new BindPhotoCallback(this, openId, unionId, thirdType));
    }

    public final void requestCode() {
        String phone = phoneInput.getText() + "";
        // Same 11-character check as submit, but the label is also made visible, because
        // InputWatcher hides it when the field is empty.
        if(phone.length() != 11) {
            phoneErrorView.setText("无效的手机号");
            phoneErrorView.setVisibility(View.VISIBLE);

            int errorColor = getResources().getColor(R.color.base_error_color);
            phoneErrorView.setTextColor(errorColor);
            phoneLine.setBackgroundColor(errorColor);
            return;
        }

        // The scene chooses the SMS type sent with the request; the default branch returns before
        // the send button is disabled.
        String sendType = "reg";
        switch (flowType) {
            case SCENE_REGISTER:
                sendType = "reg";
                break;

            case SCENE_CHANGE_PASSWORD:
                sendType = "forget";
                break;

            case SCENE_THIRD_PARTY_BIND:
                sendType = "quickLogin";
                break;

            default:
                return;
        }

        // Disabled before the request to block repeat taps; nothing in this class makes it
        // clickable again.
        sendCodeView.setClickable(false);
        UserApi.sendSmsCode(phone, sendType, new FlowCallback(this));
    }

    /**
     * Watches one input together with its label and underline. As an inner class, it reads the
     * activity's views, colours and flowType.
     */
    private class InputWatcher implements TextWatcher {
        public TextView hintView;
        public EditText inputView;
        public View lineView;

        public InputWatcher(TextView errorView, EditText inputView, View lineView) {
            this.hintView = errorView;
            this.inputView = inputView;
            this.lineView = lineView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            View clearButton = (View) inputView.getTag();

            // An empty field hides its label (INVISIBLE keeps the space) and its clear button
            // (GONE).
            if(TextUtils.isEmpty(s)) {
                hintView.setVisibility(View.INVISIBLE);
                clearButton.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
            }

            // Any edit returns the label and underline from the error colour to the normal colour.
            hintView.setTextColor(normalColor);
            lineView.setBackgroundColor(normalColor);

            // The field is identified by comparing label references; any label that is not the
            // phone or password label is treated as the code label.
            if(hintView == phoneErrorView) {
                phoneErrorView.setText("手机号码");
            } else if(hintView == passwordErrorView) {
                passwordErrorView.setText("密码");
            } else {
                codeErrorView.setText("验证码");
            }

            // Example: binding with phone and code filled and the password empty enables submit;
            // registering with the password empty leaves it disabled.
            submitButton.setEnabled(phoneInput.getText().length() > 0 && codeInput.getText().length() > 0
                    && (passwordInput.getText().length() > 0 || flowType == SCENE_THIRD_PARTY_BIND));
        }
    }
}
