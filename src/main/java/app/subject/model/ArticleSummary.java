package app.subject.model;

import d.b.a.a.b_2;

/**
 * Flat summary that combines subject fields with one article's title, time and schema.
 */
public class ArticleSummary {

  @b_2(name = "id") public int id;

  @b_2(name = "name") public String name;

  @b_2(name = "description") public String description;

  @b_2(name = "img") public String img;

  @b_2(name = "article_title") public String articleTitle;

  @b_2(name = "article_time") public long articleTime;

  @b_2(name = "schema") public String schema;
}
