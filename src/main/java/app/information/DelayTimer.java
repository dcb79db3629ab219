/*
 * Runs a readiness check on the Looper of the thread that builds the timer. postDelayed sends
 * message 1 to a TimerHandler, which calls canExecute and either runs execute once or re-posts
 * itself every interval ms. The running flag is shared with TimerHandler and marks a pending
 * check. start checks at once, restart waits one interval, and stop cancels.
 */
package app.information;

import android.annotation.SuppressLint;
import android.os.Handler;

public abstract class DelayTimer {

    @SuppressLint("HandlerLeak")
    public Handler handler;
    public long interval;
    public boolean running;

    public DelayTimer(long interval) {
        handler = new TimerHandler(this);
        this.interval = interval;
    }

    public abstract boolean canExecute();
    public abstract void execute();

    public void start() {
        postDelayed(0);
    }
    public void stop() {
        if (running) {
            running = false;
            // Removes only message 1, the one code postDelayed and TimerHandler ever send.
            handler.removeMessages(1);
        }
    }
    public void restart() {
        postDelayed(interval);
    }
    // Does nothing while a check is already scheduled.
    public void postDelayed(long delay) {
        if (!running) {
            running = true;
            handler.sendEmptyMessageDelayed(1, delay);
        }
    }
}
