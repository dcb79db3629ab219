/*
 * Holds the news list read from the JSON key foo; the list starts empty.
 */
package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class NewsResponse {

    @JSONField(name = "foo")
    public List<NewsItem> newsList = new ArrayList<>();

}
