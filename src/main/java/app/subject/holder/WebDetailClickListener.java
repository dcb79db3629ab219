/*
 * Opens the web detail page for the owner's current article, passing its id as a string; clicks
 * are ignored while the id is zero or negative.
 */
package app.subject.holder;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;

public class WebDetailClickListener implements View.OnClickListener {

  public final SubjectFeedHolder owner;

  public WebDetailClickListener(SubjectFeedHolder owner) {
    this.owner = owner;
  }

  @Override public void onClick(View view) {
    if (owner.getItem().articleId > 0) {
      WebDetailActivity.start(owner.getContext(),
          owner.getItem().articleId + "");
    }
  }
}
