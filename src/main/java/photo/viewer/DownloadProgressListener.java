/*
 * Drives a sector progress view from image-download progress callbacks. The view is shown while a
 * download is partway and hidden once it is done or when no progress is reported.
 */
package photo.viewer;

import android.util.Log;
import android.view.View;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;
import com.mellaren.kechuangban.photoview.glideokhhtp.SectorProgressView;

import app.image.ProgressListener;

public class DownloadProgressListener implements ProgressListener {

   public final PhotoViewPagerActivity.PhotoPagerAdapter owner;
   public final int progress;
   public final SectorProgressView progressView;

   public DownloadProgressListener(PhotoViewPagerActivity.PhotoPagerAdapter owner, int progress, SectorProgressView progressView) {

      this.owner = owner;

      this.progress = progress;

      this.progressView = progressView;
   }

   @Override
   public void onProgress (int p1) {

      Log.d(PhotoViewPagerActivity.getTag(), "addListener onProgress progress=" + p1 + ",po=" + progress);

      // Zero or negative progress hides the view, and a value of exactly 10000 is handled as
      // completion.
      if (p1 > 0) {
         if (p1 != 10000) {

            progressView.setVisibility(View.VISIBLE);

            // Divides by 100, so a callback of 2500 sets 25.0f on the view.
            final float realRrogress = p1 / 100.0f;

            Log.d(PhotoViewPagerActivity.getTag(), "addListener onProgress progress=" + p1 + ",po=" + progress + ",realRrogress=" + realRrogress);

            progressView.setProgerss(realRrogress);
         } else {

            // Sets full progress before hiding the view.
            progressView.setProgerss(1.0f);

            progressView.setVisibility(View.GONE);
         }

      } else {

         progressView.setVisibility(View.GONE);
      }

   }
}
