/*
 * Single entry point for sharing and authorization. It lazily creates one handler per platform and
 * caches it in handlers. Before each share or authorize call, it runs init on that handler with
 * the activity and the platform's ShareRegistry parameters. onActivityResult passes the result to
 * every cached handler, so the one that started the activity can pick it up.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.share.platform.QqHandler;
import app.share.platform.SinaShareHandler;
import app.share.platform.WeixinHandler;

import java.util.HashMap;
import java.util.Map;

public class ShareManager {

    public static Context context;
    public final Map<SharePlatform,ShareHandler> handlers = new HashMap<>();

    public static ShareManager instance;
    /**
     * Only the first call's context builds the instance, while the constructor overwrites the
     * static context each time it runs.
     */
    public static ShareManager getInstance(Context context){
        if (instance == null) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    public ShareManager(Context context) {
        ShareManager.context = context;
    }

    public ShareHandler getHandler(SharePlatform platform) {
        // WEIXIN and WEIXIN_CIRCLE each get their own WeixinHandler, and QQ and QZONE their own
        // QqHandler. SYSTEM and SAVE get none, so null is returned for them.
        if (handlers.get(platform) == null) {
            switch (platform) {
                case WEIXIN:
                    handlers.put(platform, new WeixinHandler());
                    break;
                case WEIXIN_CIRCLE:
                    handlers.put(platform, new WeixinHandler());
                    break;
                case SINA_WB:
                    handlers.put(platform, new SinaShareHandler());
                    break;
                case QZONE:
                    handlers.put(platform, new QqHandler());
                    break;
                case QQ:
                    handlers.put(platform, new QqHandler());
                    break;
                default:
                    break;
            }
        }
        return handlers.get(platform);
    }

    public void authorize(Activity activity, SharePlatform platform, ShareListener listener) {
        ShareHandler handler = getHandler(platform);
        // init runs again on every call, so the cached handler is handed the current activity and
        // parameters.
        handler.init(activity, ShareRegistry.getEntry(platform));
        handler.authorize(activity, listener);
    }

    public void share(Activity activity, SharePlatform platform, ShareContent content, ShareStatusListener listener) {
        ShareHandler handler = getHandler(platform);
        handler.init(activity, ShareRegistry.getEntry(platform));
        handler.share(activity, content, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Map.Entry<SharePlatform, ShareHandler> entry : handlers.entrySet()) {
            entry.getValue().onActivityResult(requestCode, resultCode, data);
        }
    }
}
