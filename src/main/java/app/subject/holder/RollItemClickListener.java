/*
 * Handles clicks on a rolling feed item, either toggling its expanded roll list in place or
 * opening a web detail page.
 */
package app.subject.holder;

import android.view.View;

import app.subject.model.SubjectDetail.Article;
import app.util.ViewUtils;

import com.mellaren.kechuangban.information.WebDetailActivity;

import java.util.ArrayList;

public class RollItemClickListener implements View.OnClickListener {

  public final SubjectFeedHolder owner;
  public final ArrayList rollItems;
  public final Article article;
  public final int position;

  public RollItemClickListener(SubjectFeedHolder subjectFeedHolder, ArrayList rollItems, Article article,
      int position) {
    this.owner = subjectFeedHolder;
    this.rollItems = rollItems;
    this.article = article;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    if (ViewUtils.isFastClick()) {
      // 防止快速点击
      return;
    }
    // Article type -1 toggles the roll items for this article and stores the list in the adapter's
    // extras under roll_item_adapter_expaned. It then redraws only this row. Any other type opens
    // the web detail page for the item's articleId.
    if (owner.getItem().articleType == -1) {
      SubjectFeedHolder.invokeToggleExpanded(owner, rollItems, article);
      owner.getAdapter().putExtra("roll_item_adapter_expaned"
          , rollItems);
      owner.getAdapter().notifyItemChanged(position);
    } else {
      WebDetailActivity.start(owner.getContext(),
          owner.getItem().articleId + "");
    }
  }
}
