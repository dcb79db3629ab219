package app.company.model;

import d.b.a.a.b_2;

import java.util.List;

public class ProcessData {
    @b_2(name = "total")
    public int total;

    @b_2(name = "main")
    public List<ProcessItem> mainList;

    @b_2(name = "other")
    public List<ProcessItem> otherList;

    /**
     * This flag has no b_2 annotation. ExpandToggleListener toggles it and CompanyListHolder reads
     * it.
     */
    public boolean expanded = false;
}
