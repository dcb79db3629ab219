/*
 * Closes the adapter's activity when the user taps outside the photo area of a PhotoView.
 */
package photo.viewer;

import android.widget.ImageView;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

public class PhotoTapFinishListener implements com.github.chrisbanes.photoview.OnOutsidePhotoTapListener {

   public final PhotoViewPagerActivity.PhotoPagerAdapter owner;

   public PhotoTapFinishListener(PhotoViewPagerActivity.PhotoPagerAdapter owner) {

      this.owner = owner;
   }

   @Override
   public void onOutsidePhotoTap (ImageView view) {

      owner.activity.finish();
   }
}
