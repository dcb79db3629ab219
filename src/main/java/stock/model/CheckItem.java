package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CheckItem {

    @JSONField(name = "date")
    public String date;

    @JSONField(name = "is_check")
    public boolean checked;

    @JSONField(name = "title")
    public String title;

    /**
     * These three carry no JSONField name and start false.
     */
    public boolean enabled;
    public boolean pinned;
    public boolean selected;

}
