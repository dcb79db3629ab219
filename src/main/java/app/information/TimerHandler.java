/*
 * Runs the check that DelayTimer schedules: while the timer is running it either executes once or
 * re-posts the same message after interval ms.
 */
package app.information;

import android.os.Handler;
import android.os.Message;

public class TimerHandler extends Handler {

    public final DelayTimer owner;

    public TimerHandler(DelayTimer owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // A timer stopped after the message was queued ignores it here.
        if (owner.running) {
            if (owner.canExecute()) {
                // Cleared before execute so that execute can schedule again through start or
                // restart.
                owner.running = false;
                owner.execute();
            } else {
                // not ready yet: check again after the interval
                owner.handler.sendEmptyMessageDelayed(1, owner.interval);
            }
        }
    }
}
