/*
 * Keeps an article's following flag in step with a dot follow view, writing the new state only
 * when the reported id matches the article's subject id.
 */
package app.subject.holder;

import app.subject.model.SubjectDetail.Article;

import com.mellaren.kechuangban.topic.widgets.DotFollowView;

public class DotFollowChangeListener implements DotFollowView.FollowChangedListener {
  public final SubjectFeedHolder owner;
  public final Article article;

  public DotFollowChangeListener(SubjectFeedHolder subjectFeedHolder, Article article) {
    this.owner = subjectFeedHolder;
    this.article = article;
  }

  @Override
  public void onFollowChanged(int id, boolean following, boolean hasChanged) {
    // The article's long subjectId is narrowed to int before it is compared with the view's int
    // id.
    if (id == (int) this.article.subjectId) {
      this.article.following = following;
    }
  }
}
