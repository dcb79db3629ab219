// Stand-in for the Weibo SDK (com.sina.weibo.sdk.share, not served by Maven): the outcome of a share.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {

    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
