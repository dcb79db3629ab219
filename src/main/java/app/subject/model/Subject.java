package app.subject.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 标准的主题实体
 */
public class Subject {

  @JSONField(name = "id") public int id;

  @JSONField(name = "name") public String name;

  @JSONField(name = "img") public String img;

  /**
   * Has no JSONField name and starts false; FollowChangeListener updates it from the follow view.
   */
  public boolean following = false;
}
