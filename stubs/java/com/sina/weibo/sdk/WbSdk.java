// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by Maven): install keeps the app's
// AuthInfo; Weibo is never reported installed here, so sharing to it takes the not-installed path.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static boolean isWbInstall(Context context) {
        return false;
    }
}
