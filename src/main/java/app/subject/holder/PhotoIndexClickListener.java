/*
 * Opens the photo viewer on a gallery of an article's images, starting at the image that was
 * tapped.
 */
package app.subject.holder;

import android.content.Intent;
import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

import photo.viewer.ViewerState;

public class PhotoIndexClickListener implements View.OnClickListener {

  public final SubjectFeedHolder owner;
  public final int count;
  public final String[] imageUrls;
  public final int index;

  public PhotoIndexClickListener(SubjectFeedHolder owner, int count, String[] imageUrls, int index) {
    this.owner = owner;
    this.count = count;
    this.imageUrls = imageUrls;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    SubjectFeedHolder.refreshShare(owner);
    // Copies the first count URLs into the shared ViewerState list, so imageUrls must hold at
    // least count entries; for example, count 3 adds imageUrls[0] to imageUrls[2].
    for (int i = 0; i < count; i++) {
      ViewerState.getInstance().urls.add(imageUrls[i]);
    }
    Intent intent = new Intent(owner.getContext(),
        PhotoViewPagerActivity.class);
    // Only the start position travels in the intent, under bitmaps_index; the URLs reach the
    // viewer through ViewerState.
    intent.putExtra("bitmaps_index", index);
    owner.getContext().startActivity(intent);
  }
}
