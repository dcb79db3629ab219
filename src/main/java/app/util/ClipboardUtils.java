/*
 * Places the given text on the system clipboard as a plain-text clip labelled "text", replacing
 * the current primary clip.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * 实现文本复制功能
     * @param content
     */
    @TargetApi(11)
    public static void copyToClipboard(Context context,String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clip);
    }

}
