// Stand-in for the QQ SDK (com.tencent.connect.UserInfo, not served by Maven): the QQ profile
// request. QQ cannot be reached here, so it reports an error to its listener.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-6, "QQ不可用", "QQ cannot be reached from this build"));
    }
}
