/*
 * Short quote for one stock read from JSON; the batch quote pollers pass these to listeners by
 * matching stock id.
 */
package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

public class RelatedStock {

    @JSONField(name = "symbol")
    public String symbol;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "change")
    public double change;

    @JSONField(name = "last")
    public double lastPrice;

    @JSONField(name = "status")
    public String status;

}
