/*
 * Holds one identifier string under JSON key "identifier", defaulting to empty.
 */
package app.model;

import com.alibaba.fastjson.annotation.JSONField;

public class IdentifierInfo {
    @JSONField(name = "identifier")
    public String identifier = "";
}
