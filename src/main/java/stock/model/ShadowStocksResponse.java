package stock.model;

import d.b.a.a.b_2;

import java.util.List;

public class ShadowStocksResponse {

    /**
     * Null until assigned. Each element holds its own list of related stocks.
     */
    @b_2(name = "shadow_stocks")
    public List<RelatedStocks> shadowStocks;

}
