/*
 * Holds a compact article summary parsed by fastjson, with each field bound to the JSON key named
 * in its annotation.
 */
package app.subject.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ArticleSummary {

  @JSONField(name = "id") public int id;

  @JSONField(name = "name") public String name;

  @JSONField(name = "description") public String description;

  @JSONField(name = "img") public String img;

  @JSONField(name = "article_title") public String articleTitle;

  @JSONField(name = "article_time") public long articleTime;

  @JSONField(name = "schema") public String schema;
}
