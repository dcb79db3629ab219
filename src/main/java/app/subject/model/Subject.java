package app.subject.model;

import d.b.a.a.b_2;

/**
 * 标准的主题实体
 */
public class Subject {

  @b_2(name = "id") public int id;

  @b_2(name = "name") public String name;

  @b_2(name = "img") public String img;

  /**
   * Has no b_2 name and starts false; FollowChangeListener updates it from the follow view.
   */
  public boolean following = false;
}
