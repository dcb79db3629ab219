/*
 * Holds one URL string under JSON key "url", defaulting to empty.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;

public class LinkInfo {
    @JSONField(name = "url")
    public String url = "";
}
