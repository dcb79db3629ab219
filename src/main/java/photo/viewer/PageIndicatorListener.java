/*
 * Keeps the viewer's page counter text in step with the selected ViewPager page; scroll callbacks
 * are ignored.
 */
package photo.viewer;

import android.support.v4.view.ViewPager;

import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;

public class PageIndicatorListener implements ViewPager.OnPageChangeListener {

   public final PhotoViewPagerActivity activity;

   public PageIndicatorListener(PhotoViewPagerActivity activity) {

      this.activity = activity;
   }

   @Override
   public void onPageScrolled (int arg0, float arg1, int arg2) { }

   @Override
   public void onPageSelected (int arg0) {

      // Page indices start at 0, so selecting index 2 of 5 pages shows "3/5".
      PhotoViewPagerActivity.getIndexView(activity).setText((arg0 + 1) + "/" + PhotoViewPagerActivity.getPageCount(activity));
   }

   @Override
   public void onPageScrollStateChanged (int arg0) { }
}
