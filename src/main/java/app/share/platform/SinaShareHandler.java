/*
 * Shares a TitledShareData to Weibo through WbShareHandler and maps the SDK's success, cancel and
 * fail callbacks onto the caller's ShareStatusListener. init must run first: it stores the
 * context, casts the params to SinaEntry, casts the context to Activity, and creates and registers
 * the SDK handler. share builds one WeiboMultiMessage with optional text and image parts. The
 * result returns through onActivityResult, which passes the intent to doResultIntent with this
 * object as the callback.
 */
package app.share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import app.share.ShareContent;
import app.share.ShareHandler;
import app.share.ShareRegistry;
import app.share.ShareStatusListener;
import app.share.platform2.TitledShareData;
import app.util.BitmapUtils;
import app.util.StringUtils;

public class SinaShareHandler extends ShareHandler implements WbShareCallback {
    public WbShareHandler shareHandler;
    public ShareStatusListener listener;
    public Context context;
    public ShareRegistry.SinaEntry entry;

    public final String scope =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";

    @Override
    public void init(Context context, ShareRegistry.ShareParams entry) {
        this.context = context;
        this.entry = (ShareRegistry.SinaEntry) entry;
        // ShareManager passes an Activity here, so the cast holds on that path; any other Context
        // would throw ClassCastException.
        this.shareHandler = new WbShareHandler((Activity) context);
        this.shareHandler.registerApp();
    }

    @Override
    public void onWbShareSuccess() {
        Log.d("SinaWBHandler", "onWbShareSuccess");
        // listener stays null until share passes the install check, so callbacks that arrive
        // before then are dropped.
        if (listener != null) {
            listener.onSuccess(entry.getPlatform());
        }
    }

    @Override
    public void onWbShareCancel() {
        Log.d("SinaWBHandler", "onWbShareCancel");
        if (listener != null) {
            listener.onCancel(entry.getPlatform());
        }
    }

    @Override
    public void onWbShareFail() {
        Log.d("SinaWBHandler", "onWbShareFail");
        if (listener != null) {
            listener.onFail(entry.getPlatform(), "微博分享失败");
        }
    }


    public boolean isWbInstalled() {
        return WbSdk.isWbInstall(context);
    }

    @Override
    public void share(Activity act, final ShareContent content, ShareStatusListener listener) {

        // Fails early, before this.listener is set, by using the passed listener directly.
        if (!isWbInstalled()) {
            listener.onFail(entry.getPlatform(), "您还没有安装微博!");
            return;
        }

        this.listener = listener;
        WeiboMultiMessage message = new WeiboMultiMessage();

        if (content instanceof TitledShareData) {
            TitledShareData body = (TitledShareData) content;

            // Text is attached only when the description is non-empty.
            if (body.getDescription().length() > 0) {
                //初始化文本对象
                TextObject textObject = new TextObject();
                textObject.text = body.getDescription();
                message.textObject =   textObject;
            }

            if (body.getImage() != null) {
                //初始化图片对象
                ImageObject imageObject = new ImageObject();
                // A non-blank title is passed as the image path. Otherwise the bitmap is converted
                // to bytes and run through BitmapUtils.compressBytes with 524288.
                if (StringUtils.isNotBlank(body.getTitle())) {
                    imageObject.imagePath = body.getTitle();
                } else {
                    imageObject.imageData = BitmapUtils.compressBytes(BitmapUtils.toBytes(body.getImage()), 524288);
                }
                message.imageObject = imageObject;
            }

        } else {
            // Any other ShareContent type is reported as unsupported, and nothing is sent.
            if (listener != null) {
                listener.onFail(entry.getPlatform(), "weibo is not support this shareMedia");
            }
            return;
        }

        shareHandler.shareMessage(message, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("SinaWBHandler", "onActivityResult");
        // Lets the SDK deliver its result to the onWbShare callbacks above.
        shareHandler.doResultIntent(data, this);
    }

}
