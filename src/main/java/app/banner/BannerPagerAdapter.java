/*
 * Pager adapter that lets a banner scroll forward through its items. It reports a huge page count
 * when there are two or more items and maps each pager position back to a real item index through
 * the banner. It reuses page views through the banner's recycled-view queue, which destroyItem
 * refills and instantiateItem drains.
 */
package app.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.information.model.BannerItem;

import com.mellaren.kechuangban.information.view.BannerRelativeLayout;
import com.mellaren.kechuangban.information.view.BannerRelativeLayout.BannerItemHolder;

import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.computeRealPosition;
import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getData;
import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getRecycledViews;

public class BannerPagerAdapter extends PagerAdapter {

    public final BannerRelativeLayout banner;

    public BannerPagerAdapter(BannerRelativeLayout banner) {
        this.banner = banner;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, and a single item gives exactly one page, so a
        // lone banner cannot scroll; two or more items give MAX_VALUE / 10, which is 214748364
        // pages.
        if (getData(banner) == null || getData(banner).size() == 0) {
            return 0;
        } else if (getData(banner).size() == 1) {
            return 1;
        }
        // large page count so the banner can keep scrolling forward
        return Integer.MAX_VALUE / 10;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItemHolder holder;
        // A recycled view carries its BannerItemHolder as its tag, which the cast below depends
        // on; when none is queued, a new holder and view are created.
        View convertView = getRecycledViews(banner).poll();
        if (convertView == null) {
            holder = banner.new BannerItemHolder();
            convertView = holder.itemView;
        } else {
            holder = (BannerItemHolder) convertView.getTag();
        }

        // The raw pager position is converted before indexing the data list, because pager
        // positions run far past the list size.
        position = computeRealPosition(banner, position);

        final BannerItem item = getData(banner).get(position);
        holder.bind(item, position);
        container.addView(convertView);

        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
        // Removed views go back to the queue for the next instantiateItem.
        getRecycledViews(banner).add((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
