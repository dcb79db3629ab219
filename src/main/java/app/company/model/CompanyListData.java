/*
 * JSON model pairing a count with the CompanyInfo records under company_list.
 */
package app.company.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CompanyListData {
    @JSONField(name = "count")
    public int count;

    @JSONField(name = "company_list")
    public List<CompanyInfo> companyList;
}
