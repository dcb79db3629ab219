/*
 * fastjson model of one company row. Its seven string fields are mapped from snake_case keys.
 * CompanyInfoHolder displays all of them as given, and its click listener uses tickerSymbol.
 */
package app.company.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CompanyInfo {

    @JSONField(name = "sec_short_name")
    public String secShortName;

    @JSONField(name = "inst_type")
    public String instType;

    @JSONField(name = "ticker_symbol")
    public String tickerSymbol;

    @JSONField(name = "reg_city")
    public String regCity;

    @JSONField(name = "update_time")
    public String updateTime;

    @JSONField(name = "finan_bal")
    public String finanBal;

    @JSONField(name = "sponsor")
    public String sponsor;

}
