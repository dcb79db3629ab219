package notice;

import android.text.TextUtils;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.account.callback.UserSession;
import app.http.ApiCallback;
import notice.model.RemindItem;
import notice.event.TopicRedDotEvent;
import notice.event.TypeRedDotEvent;
import app.subject.ui.SubjectUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Handles one red-dot poll response and, while the poller is still running, schedules the next
 * poll.
 */
public class ReminderCallback extends ApiCallback<List<RemindItem>> {
    public final PollTask poller;

    public ReminderCallback(PollTask poller) {
        this.poller = poller;
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onSuccess(List<RemindItem> remindItemList) {
        for (RemindItem item : remindItemList) {
            // An item with a non-zero time only updates the saved cursor for the next request. Its
            // type and topic are not checked.
            if (item.time != 0) {
                NoticePoller.getPrefs(poller.owner).putLong("time", item.time);
            } else if (item.type == -2) {
                // 类型红点
                EventBus.getDefault().post(new TypeRedDotEvent(true));
            } else if (!TextUtils.isEmpty(item.topic) && !"0".equals(item.topic) && UserSession.isLoggedIn()) {
                // 有关注订阅红点
                if (SubjectUtils.isSubjectAttended(ClsReviewApplication.getInstance(), item.topic)) {
                    EventBus.getDefault().post(new TopicRedDotEvent(true));
                }
            }
        }
    }

    @Override
    public void onRequestFinished(boolean isSuccess) {
        // 轮询中则延时再次查询
        if (NoticePoller.isRunning(poller.owner)) {
            // This takes isSuccess but ignores it, so a failed request reschedules like a
            // successful one. Polling repeats every 10,000 ms (10 s) until stop() clears running.
            // A task that a new start() queued while this request was out is replaced, so one loop
            // runs.
            NoticePoller.getHandler(poller.owner).removeCallbacks(NoticePoller.getPollTask(poller.owner));
            NoticePoller.getHandler(poller.owner).postDelayed(NoticePoller.getPollTask(poller.owner), 10000);
        }
    }
}
