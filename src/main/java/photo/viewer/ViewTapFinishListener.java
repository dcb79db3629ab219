/*
 * Closes the adapter's activity when the photo itself is tapped; the tap coordinates are ignored,
 * so any point on the photo closes it.
 */
package photo.viewer;

import android.widget.ImageView;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

public class ViewTapFinishListener implements com.github.chrisbanes.photoview.OnPhotoTapListener {

   public final PhotoViewPagerActivity.PhotoPagerAdapter owner;

   public ViewTapFinishListener(PhotoViewPagerActivity.PhotoPagerAdapter owner) {

      this.owner = owner;
   }

   @Override
   public void onPhotoTap (ImageView view, float x, float y) {

      owner.activity.finish();
   }
}
