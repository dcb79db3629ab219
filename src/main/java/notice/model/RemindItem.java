/*
 * Holds one reminder entry parsed by fastjson. A non-zero time replaces the stored poll time, and
 * type and topic decide which red-dot event is posted.
 */
package notice.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *  提醒item
 */

public class RemindItem {
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "time")
    public long time;
    @JSONField(name = "topic")
    public String topic;
}
