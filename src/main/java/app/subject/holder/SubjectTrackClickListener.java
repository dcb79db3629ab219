/*
 * Shakes the tapped view on every click; when the owning feed holder shows no subject name, it
 * also opens the article's subject detail page.
 */
package app.subject.holder;

import android.view.View;

import app.subject.model.SubjectDetail.Article;
import d.d.a.x.animation.ShakeAnimation;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

public class SubjectTrackClickListener implements View.OnClickListener {

  public final SubjectFeedHolder owner;

  public final Article article;

  public SubjectTrackClickListener(SubjectFeedHolder owner, Article article) {
    this.owner = owner;
    this.article = article;
  }

  @Override
  public void onClick(View view) {
    // The shake runs even when no navigation follows.
    ShakeAnimation animation = new ShakeAnimation();
    animation.setView(view);
    animation.buildAnimators();
    animation.start();
    if (!SubjectFeedHolder.getHasSubjectName(owner)) {
      SubjectDetailActivity.start(owner.getContext(),
          String.valueOf(article.subjectId));
    }
  }
}
