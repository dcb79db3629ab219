/*
 * Handler that runs one save-and-share on the holder's current share path for each message it
 * receives, whatever the message's what or contents.
 */
package app.article.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class RollHandler extends Handler {

    public final RollDetailItemHolder presenter;

    public RollHandler(RollDetailItemHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message is never inspected, so a message with any what value sets off the same
        // save-and-share.
        super.handleMessage(msg);
        Log.e("RollDetailItemHolder", "handler handleMessage ");
        RollDetailItemHolder.saveAndShareFor(presenter, RollDetailItemHolder.getSharePathFor(presenter));
    }
}
