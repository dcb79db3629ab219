/*
 * An auto-scrolling banner carousel: a ViewPager fills the layout, a row of indicator images sits
 * at the bottom centre above it, and an AutoScrollTask advances pages every 5000 ms. setData
 * stores the list, resizes the indicators, attaches the adapter and starts the pager at position
 * 100 plus an offset, and toRealPosition maps any pager position back to a list index modulo the
 * list size. Scrolling is started only when the list has more than one item, and it is stopped on
 * detach and on every new setData. The static accessors hand the fields to the adapter, listeners
 * and task in app.banner, and BannerItemHolder inflates and binds one page.
 */
package com.mellaren.kechuangban.information.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import app.image.ImageHelper;
import app.image.ImageRequest;
import app.information.CountDownTimer;
import app.banner.AutoScrollTask;
import app.banner.BannerClickListener;
import app.banner.BannerPagerAdapter;
import app.banner.FixedDurationScroller;
import app.banner.PageChangeListener;
import app.information.model.BannerItem;
import app.util.DensityUtils;

import android.support.v4.view.PagerAdapter;

import com.mellaren.kechuangban.R;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class BannerRelativeLayout extends HeightRatioRelativeLayout {

    public ViewPager pager;
    public PagerAdapter adapter;
    public CountDownTimer autoScroller;
    public List<BannerItem> data;
    /**
     * setData reuses this as the starting offset when it is smaller than the new list size; it is
     * written from outside through setCurrentPosition.
     */
    public int currentPosition;
    public int savedPosition;
    //指示器的容器
    public LinearLayout indicatorLayout;
    public LinearLayout.LayoutParams indicatorParams;
    //指示器的padding
    public int indicatorPadding;
    //指示器的底部外边距
    public int indicatorBottomMargin;
    /**
     * Shown code only creates this pool and hands it out through getRecycledViews.
     */
    public LinkedList<View> recycledViews = new LinkedList<>();


    public BannerRelativeLayout(Context context) {
        this(context, null);
    }

    public BannerRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initPager must run before initIndicator: RelativeLayout draws children in the order they are
     * added, so the indicator row added second draws over the pager, and initIndicator also
     * creates autoScroller, which the attach, detach and setData paths all need.
     */
    public BannerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPager();
        initIndicator();
    }

    public final void initPager() {
        pager = new ViewPager(getContext());
        // 设置滚动时间
        try {
            Field pagerField = ViewPager.class.getDeclaredField("mScroller");
            pagerField.setAccessible(true);
            Scroller scroller = new FixedDurationScroller(pager.getContext());
            pagerField.set(pager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pager.addOnPageChangeListener(new PageChangeListener(this));
        // The adapter is only created here; it is not attached to the pager until setData receives
        // a non-empty list.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adapter = new BannerPagerAdapter(this);
    }

    public final void initIndicator() {
        indicatorLayout = new LinearLayout(getContext());
        indicatorBottomMargin = DensityUtils.dp2px(getContext(), 6);
        indicatorPadding = DensityUtils.dp2px(getContext(), 24);
        LayoutParams indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorLayoutParams.bottomMargin = indicatorBottomMargin;
        indicatorLayoutParams.addRule(CENTER_HORIZONTAL);
        indicatorLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicatorLayout, indicatorLayoutParams);
        // Each indicator is a 14 x 2 dp bar, and all of them share this one params object with a 2
        // dp left margin.
        indicatorParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 14), DensityUtils.dp2px(getContext(), 2));
        indicatorParams.leftMargin = DensityUtils.dp2px(getContext(), 2);
        //轮播的时间间隔
        autoScroller = new AutoScrollTask(this, 5000L, Integer.MAX_VALUE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no data or a single item there is nothing to rotate, so the timer is not started on
        // attach.
        if (data != null && data.size() > 1) {
            autoScroller.startDelayed();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        autoScroller.stop();
    }

    public void setData(List<BannerItem> banner) {
        // Stopped before the adapter is reset so no scheduled tick runs while the pages are being
        // rebuilt; it is restarted below only for lists longer than one.
        autoScroller.stop();
        if (banner != null && banner.size() != 0) {
            setVisibility(VISIBLE);
            data = banner;
            updateIndicators();
            // Setting the adapter again even when it is the same object makes the pager rebuild
            // its pages for the new list.
            pager.setAdapter(adapter);
            if (data.size() > 1) {
                // Example: currentPosition 2 with 5 items starts at item 102, and
                // toRealPosition(102) gives 2; currentPosition 7 with only 3 items falls back to
                // item 100, which maps to index 0.
                if (currentPosition < banner.size()) {
                    pager.setCurrentItem(currentPosition + 100);
                } else {
                    pager.setCurrentItem(100);
                }
                autoScroller.startDelayed();
            }
        } else {
            // A null or empty list detaches the adapter and hides the banner, but the old list
            // stays in data.
            pager.setAdapter(null);
            setVisibility(GONE);
        }
    }


    /**
     * Reuses existing indicator views and only adds or removes the difference; data must be
     * non-null. Example: 5 children and 3 items gives count 2, so removeViews(3, 2) drops the last
     * two; 2 children and 4 items adds two new ImageViews.
     */
    public final void updateIndicators() {
        if (data.size() == 1) {
            indicatorLayout.removeAllViews();
            return;
        }
        //根据data的size更新小圆点的个数
        int count = indicatorLayout.getChildCount() - data.size();
        if (count > 0) {
            indicatorLayout.removeViews(data.size(), count);
        } else {
            for (int i = indicatorLayout.getChildCount(); i < data.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.selector_banner_indicator);
                indicatorLayout.addView(imageView, indicatorParams);
            }
        }
    }

    /**
     * 计算出现在的currentPosition代表着第几张图片
     *
     * @return 返回指示圆点应该显示的位置
     */
    public final int toRealPosition(int position) {
        // With a single item no offset is removed, since setData never moves a one-item pager to
        // position 100.
        if (data.size() == 1) {
            return position;
        }
        // Java's remainder keeps the sign of the dividend, hence the fix-up. Example: position 98
        // with 3 items gives (-2) % 3 = -2, and adding 3 gives index 1.
        int realPosition = (position - 100) % data.size();
        if (realPosition < 0) {
            realPosition += data.size();
        }
        return realPosition;
    }

    // Static access for the pager adapter, listeners and auto-scroll task in app.banner
    public static CountDownTimer getAutoScroller(BannerRelativeLayout banner) {
        return banner.autoScroller;
    }

    public static ViewPager getPager(BannerRelativeLayout banner) {
        return banner.pager;
    }

    public static List<BannerItem> getData(BannerRelativeLayout banner) {
        return banner.data;
    }

    public static LinkedList<View> getRecycledViews(BannerRelativeLayout banner) {
        return banner.recycledViews;
    }

    public static LinearLayout getIndicatorLayout(BannerRelativeLayout banner) {
        return banner.indicatorLayout;
    }

    public static int getCurrentPosition(BannerRelativeLayout banner) {
        return banner.currentPosition;
    }

    /**
     * Whatever is stored here becomes the start offset the next time setData runs.
     */
    public static void setCurrentPosition(BannerRelativeLayout banner, int position) {
        banner.currentPosition = position;
    }

    public static int getSavedPosition(BannerRelativeLayout banner) {
        return banner.savedPosition;
    }

    public static int computeRealPosition(BannerRelativeLayout banner, int position) {
        return banner.toRealPosition(position);
    }

    //holder
    public class BannerItemHolder {


        public View titleContainer;
        public TextView titleText;
        public ImageView imageView;
        public BannerItem item;
        public View itemView;
        public int position;

        /**
         * Inflates item_banner with no parent and tags the root view with this holder, so the
         * holder can be recovered from the view through getTag; the click listener gets both the
         * holder and the enclosing banner.
         */
        public BannerItemHolder() {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_banner, null, false);
            imageView = itemView.findViewById(R.id.image);
            titleContainer = itemView.findViewById(R.id.ll_title);
            titleText = itemView.findViewById(R.id.tv_image_title);
            itemView.setTag(this);
            imageView.setOnClickListener(new BannerClickListener(this,BannerRelativeLayout.this));
        }

        public final void bind(BannerItem banner, int position) {
            // Compares by identity, so rebinding the same item object at the same position skips
            // the image reload, while an equal but new item object binds again.
            if (this.item == banner && this.position == position) {
                return;
            }
            this.item = banner;
            this.position = position;
            // TextUtils.isEmpty also treats null as empty, so a missing title hides the whole
            // title container.
            titleContainer.setVisibility(TextUtils.isEmpty(banner.title) ? GONE : VISIBLE);
            titleText.setText(banner.title);
            ImageRequest.ImageRequestBuilder builder =
                    ImageHelper.createRequest(imageView, banner.imageUrl);
            // The same placeholder drawable is used while loading and when the load fails.
            builder.setPlaceholderRes(R.drawable.image_banner_placeholder);
            builder.setErrorRes(R.drawable.image_banner_placeholder);
            builder.build().load();
        }
    }

}
