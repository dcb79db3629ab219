package app.rolling.detail;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import app.account.callback.UserSession;
import app.http.ApiCallback;
import app.model.UserInfo;
import app.user.api.UserApi;

/**
 * Waits for the stub server's answers on the main looper, and logs in a stub user.
 */
final class RollTestSupport {

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    /** User 13800138000 of the stub's data file, through the app's password login. */
    static void login() throws Exception {
        UserApi.loginByPassword("13800138000", "abc123", new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                UserSession.saveUserInfo(data);
            }
        });
        await(UserSession::isLoggedIn);
    }
}
