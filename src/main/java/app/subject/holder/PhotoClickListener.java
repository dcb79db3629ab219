/*
 * Opens the photo viewer on an article's first image, but only when that image URL is not blank.
 */
package app.subject.holder;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

import photo.viewer.ViewerState;
import app.util.StringUtils;

public class PhotoClickListener implements View.OnClickListener {
  public final SubjectFeedHolder owner;

  public final String[] imageUrls;

  public PhotoClickListener(SubjectFeedHolder owner, String[] imageUrls) {
    this.owner = owner;
    this.imageUrls = imageUrls;
  }

  @Override
  public void onClick(View view) {
    // Index 0 is read without a length check, so the array must hold at least one entry.
    if (StringUtils.isNotBlank(imageUrls[0])) {
      SubjectFeedHolder.refreshShare(owner);
      // refreshShare runs first; the URL then reaches the viewer through the shared ViewerState
      // singleton, not through the intent.
      ViewerState.getInstance().urls.add(imageUrls[0]);
      Intent intent = new Intent(owner.getContext(), PhotoViewPagerActivity.class);
      owner.getContext().startActivity(intent);
    }
  }
}
