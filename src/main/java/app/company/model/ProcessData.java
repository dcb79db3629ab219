/*
 * fastjson model of process stages with a total and main and other lists. expanded has no JSON
 * key; it is row state that the holder and toggle listener share.
 */
package app.company.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ProcessData {
    @JSONField(name = "total")
    public int total;

    @JSONField(name = "main")
    public List<ProcessItem> mainList;

    @JSONField(name = "other")
    public List<ProcessItem> otherList;

    public boolean expanded = false;
}
