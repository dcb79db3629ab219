package app.company.model;

import d.b.a.a.b_2;

import java.util.List;

public class CompanyListData {
    @b_2(name = "count")
    public int count;

    /**
     * companyList has no default and stays null until assigned.
     */
    @b_2(name = "company_list")
    public List<CompanyInfo> companyList;
}
