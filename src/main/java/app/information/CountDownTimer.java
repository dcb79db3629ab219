/*
 * Abstract countdown driven by RefreshHandler messages. Each message calls onTick with the
 * remaining count and queues the next message one interval later. When the count reaches zero,
 * onFinish is called. start ticks at once, startDelayed waits one interval first, and stop removes
 * queued messages.
 */
package app.information;

import android.annotation.SuppressLint;
import android.os.Handler;

public abstract class CountDownTimer {

    public boolean running;
    public long intervalMillis;
    public int initialCount;
    public int remaining;
    /**
     * Used as the message what value. reset increments it, so a message still queued from an
     * earlier run no longer matches and is ignored.
     */
    public int messageId;
    @SuppressLint("HandlerLeak") public Handler handler = new RefreshHandler(this);

    public CountDownTimer(long intervalMillis, int initialCount) {
        this.intervalMillis = intervalMillis;
        this.initialCount = initialCount;
        // With an initialCount of 3, the ticks report 3, 2 and 1, and the fourth message calls
        // onFinish.
        remaining = initialCount;
    }

    public void reset() {
        stop();
        ++messageId;
        remaining = initialCount;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.sendEmptyMessage(messageId);
    }

    public void startDelayed() {
        if (running) {
            return;
        }
        running = true;
        handler.sendEmptyMessageDelayed(messageId, intervalMillis);
    }

    public void stop() {
        if (running) {
            running = false;
            handler.removeMessages(messageId);
        }
    }

    public abstract void onTick(int remaining);
    public abstract void onFinish();

    public static boolean isRunning(CountDownTimer timer) {
        return timer.running;
    }

    public static int getMessageId(CountDownTimer timer) {
        return timer.messageId;
    }

    public static int getRemaining(CountDownTimer timer) {
        return timer.remaining;
    }

    public static long getInterval(CountDownTimer timer) {
        return timer.intervalMillis;
    }

    public static int takeRemaining(CountDownTimer timer) {
        // Post-decrement: the value before decrementing is returned, so onTick gets 3 while
        // remaining becomes 2.
        return timer.remaining--;
    }
}
