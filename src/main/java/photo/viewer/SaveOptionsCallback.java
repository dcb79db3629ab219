/*
 * Answers the save dialog's buttons: both buttons dismiss the dialog, and confirm also saves the
 * photo on a new thread through SaveImageRunnable.
 */
package photo.viewer;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;
import com.github.chrisbanes.photoview.PhotoView;

import photo.viewer.dialog.SaveOptionsDialog;

public class SaveOptionsCallback implements SaveOptionsDialog.SaveOptionsListener {

   public final PhotoViewPagerActivity activity;

   public final SaveOptionsDialog dialog;

   public final PhotoView photoView;

   public SaveOptionsCallback(PhotoViewPagerActivity activity, SaveOptionsDialog dialog, PhotoView photoView) {

      this.activity = activity;

      this.dialog = dialog;

      this.photoView = photoView;
   }

   @Override
   public void onConfirm () {

      dialog.dismiss();

      // The separate thread keeps the image write off the UI thread; SaveImageRunnable reads
      // activity and photoView from this object.
      new Thread(new SaveImageRunnable(this)).start();
   }

   @Override
   public void cancel () { dialog.dismiss(); }
}
