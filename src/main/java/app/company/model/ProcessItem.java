package app.company.model;

import d.b.a.a.b_2;

public class ProcessItem {
    @b_2(name = "code")
    public int code;

    @b_2(name = "code_name")
    public String codeName;

    @b_2(name = "company_count_num")
    public int companyCount;

    /**
     * The layout flags below carry no b_2 name and are set by groupProcessItems. leftArrow starts
     * true.
     */
    public boolean highlighted = false;

    public boolean compact = false;

    public boolean leftArrow = true;

    public boolean bottomArrow;

    public boolean leftArrowHidden;
}
