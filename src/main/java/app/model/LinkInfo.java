package app.model;

import app.json.parser.annotation.JsonField;

/**
 * Holds one url from the JSON "url" field, defaulting to empty.
 */
public class LinkInfo {
    @JsonField(name = "url")
    public String url = "";
}
