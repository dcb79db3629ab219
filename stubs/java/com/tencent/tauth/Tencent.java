// Stand-in for the QQ SDK (com.tencent.tauth.Tencent, not served by Maven). QQ cannot be reached
// here, so login and share never succeed: each reports an error to its listener. Token and open id
// are kept as given.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /** Error code of every call here: the QQ app and service are not available. */
    public static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(notAvailable());
        return ERROR_QQ_NOT_AVAILABLE;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notAvailable());
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notAvailable());
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** No QQ activity ever returns a result here, so nothing is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    static UiError notAvailable() {
        return new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ不可用", "QQ cannot be reached from this build");
    }
}
