/*
 * Click handler for one banner page: it ignores clicks that ViewUtils reports as too fast, records
 * the banner's saved and current positions on the clicked item, then hands the item to
 * MessageRouter to open its target.
 */
package app.banner;

import android.view.View;

import app.information.MessageRouter;
import app.util.ViewUtils;

import com.mellaren.kechuangban.information.view.BannerRelativeLayout;
import com.mellaren.kechuangban.information.view.BannerRelativeLayout.BannerItemHolder;

import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getCurrentPosition;
import static com.mellaren.kechuangban.information.view.BannerRelativeLayout.getSavedPosition;

public class BannerClickListener implements View.OnClickListener {
    public final BannerItemHolder item;
    public final BannerRelativeLayout banner;

    public BannerClickListener(BannerItemHolder item, BannerRelativeLayout banner) {
        this.item = item;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }

        // The positions are written onto the item before routing so that whatever the router opens
        // receives them with the item.
        item.item.extraInt1 = getSavedPosition(banner);
        item.item.extraInt2 = getCurrentPosition(banner);

        MessageRouter.routePush(banner.getContext(), item.item);
    }
}
