/*
 * Each run reads the stored "time" from the poller's prefs, or the current time in seconds if none
 * is stored, and requests red dots with it through ReminderCallback.
 */
package notice;

import notice.api.RemindApi;

public class PollTask implements Runnable {
    public final NoticePoller owner;

    public PollTask(NoticePoller owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 存储时间
        long time = NoticePoller.getPrefs(owner).getLong("time", System.currentTimeMillis() / 1000);
        RemindApi.requestRedDot(time, new ReminderCallback(this));
    }
}
