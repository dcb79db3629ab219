package stock.model;

import d.b.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
public class NewsItem {

    /**
     * Fields start as empty strings, zero or an empty list, so an unset one is never null.
     */
    @b_2(name = "title")
    public String title = "";

    @b_2(name = "summary")
    public String summary = "";

    @b_2(name = "ptime")
    public long publishTime;

    @b_2(name = "source")
    public String source = "";

    @b_2(name = "url")
    public String url = "";

    @b_2(name = "symbols")
    public List<String> symbols = new ArrayList<>();

    @b_2(name = "type")
    public String type = "";

    @b_2(name = "hashid")
    public String hashId = "";

}
