/*
 * ReminderCallback posts this event with true for a reminder item whose type is -2.
 */
package notice.event;

/**
 * 类型提醒的红点事件
 */

public class TypeRedDotEvent {
    public boolean value;

    public TypeRedDotEvent(boolean value) {
        this.value = value;
    }
}
