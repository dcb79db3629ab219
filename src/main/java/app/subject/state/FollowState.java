/*
 * Pairs a subject id with whether it is followed; the class holds no logic.
 */
package app.subject.state;

public class FollowState {
  public int subjectId;

  public boolean following;
}
