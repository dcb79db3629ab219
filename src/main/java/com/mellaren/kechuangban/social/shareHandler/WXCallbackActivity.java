/*
 * Receives callbacks from the WeChat SDK. On creation, and again for each new intent, it takes the
 * WEIXIN and WEIXIN_CIRCLE handlers from the shared ShareManager, initialises each with its
 * registry entry, and passes the intent to the WEIXIN handler's API with this activity as the
 * event handler. The SDK then calls onReq or onResp, which pass the request or response on to the
 * handlers' own event handlers and close the activity.
 */
package com.mellaren.kechuangban.social.shareHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.share.ShareManager;
import app.share.ShareRegistry;
import app.share.SharePlatform;
import app.share.platform.WeixinHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    public WeixinHandler weixinHandler = null;
    public WeixinHandler weixinCircleHandler = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ShareManager shareManager = ShareManager
                .getInstance(getApplicationContext());
        weixinHandler = (WeixinHandler) shareManager
                .getHandler(SharePlatform.WEIXIN);
        weixinHandler.init(getApplicationContext(),
                ShareRegistry.getEntry(SharePlatform.WEIXIN));

        weixinCircleHandler = (WeixinHandler) shareManager
                .getHandler(SharePlatform.WEIXIN_CIRCLE);
        weixinCircleHandler.init(getApplicationContext(),
                ShareRegistry.getEntry(SharePlatform.WEIXIN_CIRCLE));

        weixinHandler.getApi().handleIntent(this.getIntent(), this);

    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        ShareManager shareManager = ShareManager
                .getInstance(getApplicationContext());
        weixinHandler = (WeixinHandler) shareManager
                .getHandler(SharePlatform.WEIXIN);
        weixinHandler.init(getApplicationContext(),
                ShareRegistry.getEntry(SharePlatform.WEIXIN));

        weixinCircleHandler = (WeixinHandler) shareManager
                .getHandler(SharePlatform.WEIXIN_CIRCLE);
        weixinCircleHandler.init(getApplicationContext(),
                ShareRegistry.getEntry(SharePlatform.WEIXIN_CIRCLE));

        weixinHandler.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Only the WEIXIN handler receives requests, and the activity finishes whether or not one
        // was forwarded.
        if(weixinHandler != null)
            weixinHandler.getEventHandler().onReq(req);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A response goes to both handlers, each in its own try block, so an exception from one
        // does not stop the other or skip finish.
        if (weixinHandler != null && resp != null) {
            try {
                weixinHandler.getEventHandler().onResp(resp);
            } catch (Exception e) {
            }
        }

        if (weixinCircleHandler != null && resp != null) {
            try {
                weixinCircleHandler.getEventHandler().onResp(resp);
            } catch (Exception e) {
            }
        }

        finish();
    }
}
