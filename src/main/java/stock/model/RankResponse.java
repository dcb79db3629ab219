package stock.model;

import app.quote.model.MarketQuote;

import d.b.a.a.b_2;

import java.util.List;

public class RankResponse {

    /**
     * Both lists have no initializer and stay null until assigned.
     */
    @b_2(name = "rank_cn_a_up")
    public List<MarketQuote.RankStock> rankUp;

    @b_2(name = "rank_cn_a_down")
    public List<MarketQuote.RankStock> rankDown;

}
