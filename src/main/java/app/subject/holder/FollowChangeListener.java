/*
 * Copies follow-state changes from a follow view back into the bound Subject, ignoring callbacks
 * for any other id, so a rebound cell shows the latest state.
 */
package app.subject.holder;

import app.subject.model.Subject;

import com.mellaren.kechuangban.topic.widgets.FollowView;

public class FollowChangeListener implements FollowView.FollowChangedListener {

  public final SubjectItemHolder owner;
  public final Subject subject;

  public FollowChangeListener(SubjectItemHolder owner, Subject subject) {
    this.owner = owner;
    this.subject = subject;
  }

  @Override
  public void onFollowChanged(int id, boolean following, boolean hasChanged) {
    if (this.subject.id == id) {
      this.subject.following = following;
    }
  }
}
