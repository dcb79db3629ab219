/*
 * Banner with a title, image and jump value, each bound to its JSON key and defaulting to an empty
 * string.
 */
package app.article.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Banner implements Serializable {
    @JSONField(name = "title")
    public String title = "";
    @JSONField(name = "img")
    public String img = "";
    @JSONField(name = "jump")
    public String jump = "";
}
