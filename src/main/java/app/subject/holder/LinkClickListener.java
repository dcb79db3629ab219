/*
 * Routes a click on an article link through the scheme router, using the owning feed holder's
 * context.
 */
package app.subject.holder;

import android.view.View;

import app.subject.model.SubjectDetail.Article;
import app.util.SchemeRouter;
import app.util.StringUtils;

/**
 * 点击href的链接
 */
public class LinkClickListener implements View.OnClickListener {


  public final SubjectFeedHolder owner;
  public final Article article;

  public LinkClickListener(SubjectFeedHolder owner, Article article) {
    this.owner = owner;
    this.article = article;
  }


  @Override public void onClick(View view) {
    // When the owner has a subject name the article's jumpUrl is used, otherwise its schema; a
    // blank chosen link makes the click do nothing.
    String link = SubjectFeedHolder.getHasSubjectName(owner) ? article.jumpUrl : article.schema;
    if (StringUtils.isNotBlank(link)) {
      SchemeRouter.handleSchemeSimple(link, owner.getContext());
    }
  }
}
