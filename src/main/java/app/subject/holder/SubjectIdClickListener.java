/*
 * Opens the detail page of the subject an article belongs to, converting the article's long
 * subjectId to a string for the activity.
 */
package app.subject.holder;

import android.view.View;

import app.subject.model.SubjectDetail.Article;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

/**
 * 主题跳转至相关的详情
 */

public class SubjectIdClickListener implements View.OnClickListener {

  public final SubjectFeedHolder owner;
  public final Article article;

  public SubjectIdClickListener(SubjectFeedHolder owner, Article article) {
    this.owner = owner;
    this.article = article;
  }

  @Override
  public void onClick(View view) {
    SubjectDetailActivity.start(owner.getContext(),
        String.valueOf(article.subjectId));
  }
}
