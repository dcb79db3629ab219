/*
 * Holds one banner entry, parsed by fastjson from the keys named in its annotations.
 */
package app.information.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BannerItem {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "img")
    public String imageUrl;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "relation_id")
    public int relationId;

    @JSONField(name = "active_url")
    public String activeUrl;

    /**
     * No JSON key is named for this field or for the next one.
     */
    public int extraInt1;

    public int extraInt2;
}
