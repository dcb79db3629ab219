package com.mellaren.kechuangban.account;

import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import app.account.callback.UserSession;
import app.information.StubWait;
import app.http.ApiCallback;
import app.model.IdentifierInfo;
import app.model.UserInfo;
import app.user.api.UserApi;

/** Waiting on the stub server, reading the SMS codes it logs, and logging in a fresh user. */
public class AcctTestSupport {

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        StubWait.until(10000, condition);
    }

    public static String newPhone() {
        return String.format("137%08d", new Random().nextInt(100000000));
    }

    /** The last code the stub server logged for the phone (stubs/server/target/server.log). */
    public static String smsCode(String phone) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("stubs/server/target/server.log"), StandardCharsets.UTF_8);
        String prefix = "SMS code for " + phone + ": ";
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) {
                return lines.get(i).substring(prefix.length()).trim();
            }
        }
        throw new AssertionError("no SMS code logged for " + phone);
    }

    /** Text of the latest toast: the app's own toast view, or a plain Toast.makeText. */
    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ShadowToast.getLatestToast().getView() instanceof TextView
                ? ((TextView) ShadowToast.getLatestToast().getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** Logs a new phone in by SMS code and keeps the session; returns the phone. */
    public static String loginNewUser() throws Exception {
        final String phone = newPhone();
        final boolean[] sent = {false};
        UserApi.sendSmsCode(phone, "login", new ApiCallback<IdentifierInfo>() {
            @Override
            public void onSuccess(IdentifierInfo data) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);
        UserApi.loginByCaptcha(phone, smsCode(phone), new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                UserSession.saveUserInfo(data);
            }
        });
        waitFor(UserSession::isLoggedIn);
        return phone;
    }
}
