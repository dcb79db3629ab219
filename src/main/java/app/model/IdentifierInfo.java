package app.model;

import app.json.parser.annotation.JsonField;

/**
 * Holds one identifier read from the JSON "identifier" field, defaulting to empty.
 */
public class IdentifierInfo {
    @JsonField(name = "identifier")
    public String identifier = "";
}
