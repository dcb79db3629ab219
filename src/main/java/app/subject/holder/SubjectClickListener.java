/*
 * Opens the detail page of the clicked subject, passing its int id as a string and starting from
 * the owning holder's context.
 */
package app.subject.holder;

import android.view.View;

import app.subject.model.Subject;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

/**
 * 点击调往相关的主题详情页面
 */

public class SubjectClickListener implements View.OnClickListener {

  public final SubjectItemHolder owner;
  public final Subject subject;

  public SubjectClickListener(SubjectItemHolder owner, Subject subject) {
    this.owner = owner;
    this.subject = subject;
  }

  @Override
  public void onClick(View view) {
    SubjectDetailActivity.start(owner.getContext(), String.valueOf(subject.id));
  }
}
