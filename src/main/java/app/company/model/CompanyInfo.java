package app.company.model;

import d.b.a.a.b_2;

/**
 * Every field is a String, dates and amounts included, and CompanyInfoHolder shows each one as
 * received.
 */
public class CompanyInfo {

    @b_2(name = "sec_short_name")
    public String secShortName;

    @b_2(name = "inst_type")
    public String instType;

    @b_2(name = "ticker_symbol")
    public String tickerSymbol;

    @b_2(name = "reg_city")
    public String regCity;

    @b_2(name = "update_time")
    public String updateTime;

    @b_2(name = "finan_bal")
    public String finanBal;

    @b_2(name = "sponsor")
    public String sponsor;

}
