/*
 * Message handler behind CountDownTimer. Each accepted message either ticks and queues the next
 * message after the interval, or calls onFinish once the count is used up.
 */
package app.information;

import android.os.Handler;
import android.os.Message;

public class RefreshHandler extends Handler {

    public final CountDownTimer owner;

    public RefreshHandler(CountDownTimer timer) {
        owner = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are ignored after stop, or when their what belongs to an earlier run, because
        // reset changes the message id.
        if (CountDownTimer.isRunning(owner) && msg.what == CountDownTimer.getMessageId(owner)) {
            if (CountDownTimer.getRemaining(owner) > 0) {
                owner.onTick(CountDownTimer.takeRemaining(owner));
                sendEmptyMessageDelayed(CountDownTimer.getMessageId(owner), CountDownTimer.getInterval(owner));
            } else {
                owner.onFinish();
            }
        }
    }
}
