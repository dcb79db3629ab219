/*
 * Holds per-platform share parameters, mainly an access token, in a static map filled once at
 * class load. Paired platforms share one setter: setQqToken writes both the QQ and QZONE entries,
 * and setWeixinToken writes both WEIXIN and WEIXIN_CIRCLE. ShareManager passes getEntry's result
 * to a handler's init, which casts it to the entry class it expects.
 */
package app.share;

import static app.share.SharePlatform.QQ;
import static app.share.SharePlatform.QZONE;
import static app.share.SharePlatform.SINA_WB;
import static app.share.SharePlatform.WEIXIN;
import static app.share.SharePlatform.WEIXIN_CIRCLE;

import java.util.HashMap;
import java.util.Map;

public class ShareRegistry {

    public static Map<SharePlatform, ShareParams> entries = new HashMap<>();

    static {
        entries.put(WEIXIN, new WeixinEntry(WEIXIN));
        entries.put(WEIXIN_CIRCLE, new WeixinEntry(WEIXIN_CIRCLE));

        entries.put(QQ, new QqEntry(QQ));
        entries.put(QZONE, new QqEntry(QZONE));

        // SYSTEM and SAVE get no entry, so getEntry returns null for them.
        entries.put(SINA_WB, new SinaEntry(SINA_WB));
    }

    /**
     * Marker type; each handler casts it to its own entry class.
     */
    public interface ShareParams {
    }

    public static class WeixinEntry implements ShareParams {
        /**
         * Null until the matching token setter is called.
         */
        public String token = null;

        public final SharePlatform platform;

        public WeixinEntry(SharePlatform platform) {
            this.platform = platform;
        }

        public SharePlatform getPlatform() {
            return platform;
        }
    }

    public static class QqEntry implements ShareParams {
        public String token = null;

        public final SharePlatform platform;

        public QqEntry(SharePlatform platform) {
            this.platform = platform;
        }

        public SharePlatform getPlatform() {
            return platform;
        }
    }

    public static class SinaEntry implements ShareParams {
        public String token = null;

        public final SharePlatform platform;

        public SinaEntry(SharePlatform platform) {
            this.platform = platform;
        }

        public SharePlatform getPlatform() {
            return platform;
        }
    }

    /**
     * These casts match the classes stored in the static block; putting another ShareParams type
     * under these keys would throw ClassCastException.
     */
    public static void setQqToken(String token) {
        ((QqEntry) entries.get(QQ)).token = token;
        ((QqEntry) entries.get(QZONE)).token = token;
    }

    public static void setSinaToken(String token) {
        ((SinaEntry) entries.get(SINA_WB)).token = token;
    }

    public static void setWeixinToken(String token) {
        ((WeixinEntry) entries.get(WEIXIN)).token = token;
        ((WeixinEntry) entries.get(WEIXIN_CIRCLE)).token = token;
    }

    public static ShareParams getEntry(SharePlatform platform) {
        return entries.get(platform);
    }
}
