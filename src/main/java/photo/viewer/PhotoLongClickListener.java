/*
 * On a long press of a photo, opens the save dialog for that photo when the activity allows saving
 * pictures.
 */
package photo.viewer;

import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoLongClickListener implements View.OnLongClickListener {

   public final PhotoViewPagerActivity.PhotoPagerAdapter owner;

   public final PhotoView view;

   public PhotoLongClickListener (PhotoViewPagerActivity.PhotoPagerAdapter owner, PhotoView view) {

      this.owner = owner;

      this.view = view;
   }

   @Override
   public boolean onLongClick(View v) {

      if (PhotoViewPagerActivity.isSavePicAllowed(owner.activity)) {

         PhotoViewPagerActivity.openSaveDialog(owner.activity, view);
      }

      // Returning false leaves the long press unconsumed, so Android may still deliver a click
      // after it.
      return false;
   }
}
