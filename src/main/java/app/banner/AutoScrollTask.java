/*
 * Timer that drives a banner's automatic paging: each tick moves the banner's pager one page
 * forward. When the countdown ends, the banner's auto scroller is reset and started again, so
 * paging continues past a single countdown.
 */
package app.banner;

import app.information.CountDownTimer;

import com.mellaren.kechuangban.information.view.BannerRelativeLayout;

import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getAutoScroller;
import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getPager;

public class AutoScrollTask extends CountDownTimer {

    public final BannerRelativeLayout banner;

    public AutoScrollTask(BannerRelativeLayout banner, long millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.banner = banner;
    }

    @Override
    public void onTick(int millisUntilFinished) {
        // This only ever increments; the adapter's very large page count is what lets it keep
        // moving forward.
        getPager(banner).setCurrentItem(getPager(banner).getCurrentItem() + 1);
    }

    @Override
    public void onFinish() {
        getAutoScroller(banner).reset();
        getAutoScroller(banner).start();
    }
}
