package app.company.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ProcessItem {
    @JSONField(name = "code")
    public int code;

    @JSONField(name = "code_name")
    public String codeName;

    @JSONField(name = "company_count_num")
    public int companyCount;

    /**
     * The layout flags below carry no JSONField name and are set by groupProcessItems. leftArrow starts
     * true.
     */
    public boolean highlighted = false;

    public boolean compact = false;

    public boolean leftArrow = true;

    public boolean bottomArrow;

    public boolean leftArrowHidden;
}
