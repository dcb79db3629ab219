/*
 * Shows a short toast with the saved picture's absolute path; as a Runnable it can be posted to
 * the UI thread, where a Toast needs a Looper.
 */
package photo.viewer;

import android.widget.Toast;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

import java.io.File;

public class SavedToastRunnable implements Runnable {

   public final PhotoViewPagerActivity activity;

   public final File file;

   public SavedToastRunnable(PhotoViewPagerActivity activity, File file) {

      this.activity = activity;

      this.file = file;
   }

   @Override
   public void run () {

      Toast.makeText(activity, "图片已保存至 " + file.getAbsolutePath() +" 文件夹", Toast.LENGTH_SHORT).show();
   }
}
