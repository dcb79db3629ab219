package stock.model;

import d.b.a.a.b_2;

import java.util.List;

public class RelatedStocks {

    /**
     * No initializer, so this list is null until it is assigned.
     */
    @b_2(name = "realted_main_stock")
    public List<RelatedStock> relatedMainStocks;

}
