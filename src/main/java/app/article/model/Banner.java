package app.article.model;

import d.b.a.a.b_2;

import java.io.Serializable;

/**
 * Must stay Serializable because Article holds one and is serialized with it.
 */
public class Banner implements Serializable {
    @b_2(name = "title")
    public String title = "";
    @b_2(name = "img")
    public String img = "";
    @b_2(name = "jump")
    public String jump = "";
}
