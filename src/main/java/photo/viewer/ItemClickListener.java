/*
 * Opens a detail screen for the stored url and then closes the viewer; a blank url makes the click
 * do nothing.
 */
package photo.viewer;

import android.view.View;

import com.mellaren.kechuangban.information.WebDetailActivity;
import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;
import com.mellaren.kechuangban.rolling.RollDetailActivity;

import app.util.StringUtils;

public class ItemClickListener implements View.OnClickListener {

   public final PhotoViewPagerActivity activity;

   public final String url;

   public final int position;

   public ItemClickListener(PhotoViewPagerActivity activity, String url, int position) {

      this.activity = activity;

      this.url = url;

      this.position = position;
   }

   @Override
   public void onClick (View v) {

      if (StringUtils.isNotBlank(url)) {

         // A position of -1 picks RollDetailActivity, and any other value, including 0, opens
         // WebDetailActivity.
         if (position == -1) {

            RollDetailActivity.launch(activity, url);
         }
         else {

            WebDetailActivity.start(activity, url);
         }

         // Finish comes after the start call, so the new screen is left on top once the viewer
         // closes.
         activity.finish();
      }
   }
}
