/*
 * Plain data for the detail header; SubjectDetailHeadHolder reads it and writes back attention and
 * a clamped attentionNum.
 */
package app.subject.model;

public class SubjectInfo {

  public SubjectInfo() {
  }

  public int id;

  public String name;

  public String img;

  public int attentionNum;

  public boolean attention;

  public boolean push;

  public boolean pinned;

  public String content;
}
