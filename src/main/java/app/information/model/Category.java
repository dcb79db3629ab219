package app.information.model;

import d.b.a.a.b_2;

/**
 * Id plus display name of a category.
 */
public class Category {

    @b_2(name = "id")
    public int id;

    @b_2(name = "name")
    public String name;
}
