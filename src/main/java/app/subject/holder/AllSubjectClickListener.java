/*
 * Opens the all-subjects screen when its view is clicked, starting the activity from the owning
 * item holder's context.
 */
package app.subject.holder;

import android.view.View;

import com.mellaren.kechuangban.information.AllSubjectActivity;

/**
 * 点击查看全部主题
 */

public class AllSubjectClickListener implements View.OnClickListener {


  public final SubjectItemHolder owner;

  public AllSubjectClickListener(SubjectItemHolder owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    AllSubjectActivity.start(owner.getContext());
  }
}
