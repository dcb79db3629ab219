/*
 * Maps one news entry from JSON, with ptime bound to publishTime and hashid to hashId. Every
 * string starts empty and symbols starts as an empty list, so a new instance holds no nulls.
 */
package stock.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
public class NewsItem {

    @JSONField(name = "title")
    public String title = "";

    @JSONField(name = "summary")
    public String summary = "";

    @JSONField(name = "ptime")
    public long publishTime;

    @JSONField(name = "source")
    public String source = "";

    @JSONField(name = "url")
    public String url = "";

    @JSONField(name = "symbols")
    public List<String> symbols = new ArrayList<>();

    @JSONField(name = "type")
    public String type = "";

    @JSONField(name = "hashid")
    public String hashId = "";

}
