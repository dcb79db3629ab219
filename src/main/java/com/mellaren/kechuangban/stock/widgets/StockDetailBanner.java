/*
 * Title bar for a stock detail screen. It inflates a layout with a back control, name and code
 * texts, a refresh icon and a share icon, and wires each click to a listener object that receives
 * the banner. The static helpers let code outside the class get the stored banner click listener,
 * spin the refresh icon and open the screenshot screen. While attached, the banner is registered
 * on the default EventBus, and a ShotEvent delivered on the main thread opens ShareStockActivity
 * only if the banner is currently shown.
 */
package com.mellaren.kechuangban.stock.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.screenshot.ScreenShotActivity;
import com.mellaren.kechuangban.social.widgets.ShareStockActivity;

import app.screenshot.ShotEvent;
import app.stock.ui.listeners.StockDetailBannerBackListener;
import app.stock.ui.listeners.StockDetailBannerRefreshListener;
import app.stock.ui.listeners.StockDetailBannerShareListener;
import app.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockDetailBanner extends FrameLayout {

    /**
     * The callback stored by setBannerClickLisenter and returned by getBannerClickListener. No
     * code in this class invokes it.
     */
    public interface OnBannerClickListener {
        void onBannerClick();
    }

    public TextView titleView;
    public TextView subtitleView;
    public ImageView refreshIcon;

    public ObjectAnimator rotateAnimator;

    public OnBannerClickListener clickListener;

    public StockDetailBanner(Context context) {
        this(context, null);
    }

    public StockDetailBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockDetailBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_stock_detail_banner, this);
        bindViews();
    }

    public static OnBannerClickListener getBannerClickListener(StockDetailBanner banner) {
        return banner.clickListener;
    }

    public static void rotateRefreshIcon(StockDetailBanner banner) {
        banner.rotateIcon();
    }

    public static void openScreenShot(StockDetailBanner banner, Context context) {
        banner.launchScreenShot(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attach and removed on detach, so onScreenShotSuccEven only
        // receives events while the view is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenShotSuccEven(ShotEvent shotEvent) {
        // isShown is true only when this view and every ancestor are visible and the view is
        // attached, so a banner on a hidden screen ignores the event.
        if (isShown()) {
            Context context = getContext();
            ShareStockActivity.start(context);
        }
    }

    public final void bindViews() {
        // Each listener is built with the banner itself, so the click handling lives outside the
        // class and reaches the banner through its public members.
        findViewById(R.id.back_arrow_container). setOnClickListener(new StockDetailBannerBackListener(this));
        titleView = (TextView) findViewById(R.id.stock_name_text);
        subtitleView = (TextView) findViewById(R.id.stock_code_text);
        refreshIcon = (ImageView) findViewById(R.id.banner_refresh_icon);
        refreshIcon.setOnClickListener(new StockDetailBannerRefreshListener(this));
        findViewById(R.id.banner_share_icon).setOnClickListener(new StockDetailBannerShareListener(this));
    }

    public void setBannerClickLisenter(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void rotateIcon() {
        refreshIcon.clearAnimation();
        // The animator is created on the first call and reused afterwards, and each call starts
        // the 0 to 360 degree spin again.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0, 360);
        }
        // One full turn takes 1000 ms.
        rotateAnimator.setDuration(1000);
        rotateAnimator.start();
    }

    public final void launchScreenShot(Context context) {
        // When ViewUtils.isFastClick returns true, the tap is dropped and no screenshot screen is
        // started.
        if (ViewUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, ScreenShotActivity.class);
        // The activity is started from the context passed in, not from the banner's own context.
        context.startActivity(intent);
    }

    public void setIndexTitle(String indexTitle) {
        titleView.setText(indexTitle);
        // INVISIBLE rather than GONE keeps the code line's space, so the title does not shift.
        // setTitles does not make the code line visible again.
        subtitleView.setVisibility(INVISIBLE);
    }

    public void setTitles(String stockName, String stockCode) {
        // Null values become empty strings before trim, so a missing name or code clears its text
        // instead of throwing; for example, " 688001 " is shown as "688001".
        stockName = stockName == null ? "" : stockName;
        stockCode = stockCode == null ? "" : stockCode;
        titleView.setText(stockName.trim());
        subtitleView.setText(stockCode.trim());
    }


}
