/*
 * Holds a tag name; only an article's first tag is shown.
 */
package app.information.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Tag {

    @JSONField(name = "name")
    public String name;
}
