/*
 * Holds a list of RelatedStock entries under the key realted_main_stock.
 */
package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RelatedStocks {

    @JSONField(name = "realted_main_stock")
    public List<RelatedStock> relatedMainStocks;

}
