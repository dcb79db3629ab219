/*
 * Holds a category id and name parsed by fastjson.
 */
package app.information.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Category {

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;
}
