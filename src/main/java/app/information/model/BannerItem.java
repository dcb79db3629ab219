package app.information.model;

import d.b.a.a.b_2;

/**
 * One banner entry.
 */
public class BannerItem {

    @b_2(name = "title")
    public String title;

    @b_2(name = "img")
    public String imageUrl;

    @b_2(name = "type")
    public String type;

    @b_2(name = "relation_id")
    public int relationId;

    @b_2(name = "active_url")
    public String activeUrl;

    /**
     * These two fields, unlike the rest, have no mapped name.
     */
    public int extraInt1;

    public int extraInt2;
}
