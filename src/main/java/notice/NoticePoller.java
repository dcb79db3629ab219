package notice;

import android.os.Handler;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.util.SharedPrefs;

/**
 * A process-wide singleton that keeps one poll loop going between start() and stop().
 */
public class NoticePoller {
    public static final NoticePoller INSTANCE = new NoticePoller();
    public SharedPrefs prefs = new SharedPrefs(ClsReviewApplication.getInstance(), "NoticeHandler");
    // 是否在轮询
    public boolean running;
    // 轮询的Handler
    public Handler handler = new Handler();
    // 轮询的任务
    public Runnable pollTask = new PollTask(this);

    public static SharedPrefs getPrefs(NoticePoller poller) {
        return poller.prefs;
    }

    public static boolean isRunning(NoticePoller poller) {
        return poller.running;
    }

    public static Runnable getPollTask(NoticePoller poller) {
        return poller.pollTask;
    }

    public static Handler getHandler(NoticePoller poller) {
        return poller.handler;
    }

    public static NoticePoller getInstance() {
        return INSTANCE;
    }

    // 开始轮询
    public void start() {
        // The running guard stops a second start() from posting another task while a loop is
        // active.
        if (!running) {
            running = true;
            handler.post(pollTask);
        }
    }

    // 停止轮询
    public void stop() {
        if (running) {
            // This removes only a queued task. A request already sent still calls back, and
            // onRequestFinished sees running as false and does not reschedule, or, after a new
            // start(), replaces that start's task.
            handler.removeCallbacks(pollTask);
            running = false;
        }
    }
}
