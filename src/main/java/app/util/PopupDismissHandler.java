/*
 * Handler that dismisses the PopupWindow carried in a message's obj, and ignores messages whose
 * obj is null.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.widget.PopupWindow;

/**
 * 关闭消息中弹出层的处理器
 *
 */
public final class PopupDismissHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final PopupWindow popup = (PopupWindow) msg.obj;
        if (popup != null) {
            popup.dismiss();
        }
    }
}
