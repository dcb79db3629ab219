/*
 * ReminderCallback posts this event with true for a reminder topic that passes its subject check.
 */
package notice.event;

/**
 * 关注话题的红点事件
 */

public class TopicRedDotEvent {
    public boolean value;

    public TopicRedDotEvent(boolean res) {
        this.value = res;
    }

}
