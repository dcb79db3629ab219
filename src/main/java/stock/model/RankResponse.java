/*
 * Holds the up and down ranking lists from rank_cn_a_up and rank_cn_a_down; both are null until
 * parsing fills them.
 */
package stock.model;

import app.quote.model.MarketQuote;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RankResponse {

    @JSONField(name = "rank_cn_a_up")
    public List<MarketQuote.RankStock> rankUp;

    @JSONField(name = "rank_cn_a_down")
    public List<MarketQuote.RankStock> rankDown;

}
