/*
 * Holds a list of RelatedStocks groups under the JSON key shadow_stocks.
 */
package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShadowStocksResponse {

    @JSONField(name = "shadow_stocks")
    public List<RelatedStocks> shadowStocks;

}
