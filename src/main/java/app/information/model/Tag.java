package app.information.model;

import d.b.a.a.b_2;

/**
 * ArticleViewHolder shows only the first tag's name.
 */
public class Tag {

    @b_2(name = "name")
    public String name;
}
