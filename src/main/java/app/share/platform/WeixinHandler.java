package app.share.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share.ShareContent;
import app.share.ShareHandler;
import app.share.ShareListener;
import app.share.SharePlatform;
import app.share.ShareRegistry;
import app.share.ShareStatusListener;
import app.share.platform2.ImageShareData;
import app.util.BitmapUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat login and image share through the WeChat SDK. The result comes back later through
 * WXCallbackActivity and WeixinRespHandler, so the pending transaction and listeners stay on this
 * handler; init, which WXCallbackActivity calls again, does not touch them.
 */
public class WeixinHandler extends ShareHandler {

    public IWXAPI api;
    public ShareRegistry.WeixinEntry entry;
    public WeixinRespHandler eventHandler = new WeixinRespHandler(this);

    // transaction of the request waiting for its response; "" while none is pending
    public String transaction = "";
    public ShareListener authListener;
    public ShareStatusListener shareListener;

    public static String getTransaction(WeixinHandler handler) {
        return handler.transaction;
    }

    @Override
    public void init(Context context, ShareRegistry.ShareParams shareParams) {
        entry = (ShareRegistry.WeixinEntry) shareParams;
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), entry.token, true);
        api.registerApp(entry.token);
    }

    public IWXAPI getApi() {
        return api;
    }

    public WeixinRespHandler getEventHandler() {
        return eventHandler;
    }

    @Override
    public void authorize(Activity activity, ShareListener listener) {
        authListener = listener;
        listener.onStart(entry.getPlatform());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        transaction = "auth" + System.currentTimeMillis();
        req.transaction = transaction;
        // sendReq fails when WeChat is not installed
        if (!api.sendReq(req)) {
            listener.onError(entry.getPlatform(), "您还没有安装微信");
        }
    }

    @Override
    public void share(Activity act, ShareContent content, ShareStatusListener listener) {
        shareListener = listener;
        if (!(content instanceof ImageShareData)) {
            listener.onFail(entry.getPlatform(), "weixin is not support this shareMedia");
            return;
        }
        ImageShareData data = (ImageShareData) content;
        Bitmap image = data.getImage();

        WXImageObject imageObject = new WXImageObject(image);
        WXMediaMessage message = new WXMediaMessage(imageObject);
        // WeChat takes a thumbnail of at most 32 KB
        Bitmap thumb = Bitmap.createScaledBitmap(image, 150, Math.max(1, 150 * image.getHeight() / image.getWidth()), true);
        message.thumbData = BitmapUtils.compressBytes(BitmapUtils.toBytes(thumb), 32 * 1024);
        if (thumb != image) {
            thumb.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        transaction = "img" + System.currentTimeMillis();
        req.transaction = transaction;
        req.message = message;
        req.scene = entry.getPlatform() == SharePlatform.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            listener.onFail(entry.getPlatform(), "您还没有安装微信");
        }
    }

    public void onAuthResp(SendAuth.Resp resp) {
        Log.d("WeixinHandler", "onAuthResp errCode=" + resp.errCode);
        if (authListener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Map<String, String> results = new HashMap<>();
            results.put("code", resp.code);
            authListener.onComplete(entry.getPlatform(), results);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            authListener.onError(entry.getPlatform(), "取消授权");
        } else {
            authListener.onError(entry.getPlatform(), "授权失败");
        }
    }

    public void onShareResp(SendMessageToWX.Resp resp) {
        Log.d("WeixinHandler", "onShareResp errCode=" + resp.errCode);
        if (shareListener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            shareListener.onSuccess(entry.getPlatform());
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            shareListener.onCancel(entry.getPlatform());
        } else {
            shareListener.onFail(entry.getPlatform(), "微信分享失败");
        }
    }
}
