// Stand-in for the Weibo SDK (com.sina.weibo.sdk.share.WbShareHandler, not served by Maven). Weibo
// cannot be reached here: shareMessage opens nothing, and a result handed to doResultIntent is
// reported by the error code Weibo puts in it (none counts as cancelled).
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    /** Extra of Weibo's result: 0 success, 1 cancelled, 2 failed. */
    public static final String RESP_ERRCODE = "_weibo_resp_errcode";

    private final Activity activity;
    private WeiboMultiMessage lastMessage;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        lastMessage = message;
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        int code = data == null ? 1 : data.getIntExtra(RESP_ERRCODE, 1);
        if (code == 0) {
            callback.onWbShareSuccess();
        } else if (code == 1) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
