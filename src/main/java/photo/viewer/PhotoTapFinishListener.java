package photo.viewer;

import android.widget.ImageView;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

public class PhotoTapFinishListener implements d.e.b.a.f_2 {

   public final PhotoViewPagerActivity.PhotoPagerAdapter owner;

   public PhotoTapFinishListener(PhotoViewPagerActivity.PhotoPagerAdapter owner) {

      this.owner = owner;
   }

   @Override
   public void a (ImageView view) {

      // A tap anywhere on the photo closes the whole viewer activity.
      owner.activity.finish();
   }
}
