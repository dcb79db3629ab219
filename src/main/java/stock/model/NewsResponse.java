package stock.model;

import d.b.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

public class NewsResponse {

    /**
     * Starts as an empty list, so it is non-null before it is assigned.
     */
    @b_2(name = "foo")
    public List<NewsItem> newsList = new ArrayList<>();

}
