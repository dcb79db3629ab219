package stock.model;

import d.b.a.a.b_2;

/**
 * QuotePoller and PreOpenQuotePoller request exactly these keys: status, last, diff, change, amt,
 * name and symbol.
 */
public class RelatedStock {

    @b_2(name = "symbol")
    public String symbol;

    @b_2(name = "name")
    public String name;

    @b_2(name = "change")
    public double change;

    @b_2(name = "last")
    public double lastPrice;

    @b_2(name = "status")
    public String status;

}
