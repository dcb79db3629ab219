/*
 * Keeps a banner's auto-scroll and page indicators in step with its pager. The scrolling state
 * decides whether auto-scroll runs, and each newly selected page stores the banner's real current
 * position and redraws the indicator dots from it.
 */
package app.banner;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.information.view.BannerRelativeLayout;

import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.computeRealPosition;
import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getAutoScroller;
import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getCurrentPosition;
import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getData;
import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getIndicatorLayout;
import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.setCurrentPosition;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final BannerRelativeLayout banner;

    public PageChangeListener(BannerRelativeLayout banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Auto-scroll restarts after a delay only when the pager is idle and there is more than
        // one item; dragging or settling, or a single item, stops it, so a user's swipe pauses
        // automatic paging.
        if (i == ViewPager.SCROLL_STATE_IDLE && getData(banner).size() > 1) {
            getAutoScroller(banner).startDelayed();
        } else {
            getAutoScroller(banner).stop();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The position must be stored first, because the loop compares each dot index with the
        // stored real position; each indicator child is expected to be an ImageView.
        setCurrentPosition(banner, computeRealPosition(banner, position));
        for (int j = 0; j < getIndicatorLayout(banner).getChildCount(); j++) {
            ImageView iv = (ImageView) getIndicatorLayout(banner).getChildAt(j);
            if (j == getCurrentPosition(banner)) {
                iv.setImageResource(R.drawable.indicator_dot_off);
            } else {
                iv.setImageResource(R.drawable.indicator_dot_on);
            }
        }
    }
}
