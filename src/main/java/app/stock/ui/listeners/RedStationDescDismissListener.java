/*
 * Dismiss listener for a popup window: when the popup closes, it hides the anchorLayout view of
 * the RedStationDescLayout given at construction.
 */
package app.stock.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.mellaren.kechuangban.stock.widgets.RedStationDescLayout;

public class RedStationDescDismissListener implements PopupWindow.OnDismissListener {

    public final RedStationDescLayout layout;

    public RedStationDescDismissListener(RedStationDescLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDismiss() {
        // GONE rather than INVISIBLE, so the anchor stops taking up layout space once the popup
        // has closed.
        layout.anchorLayout.setVisibility(View.GONE);
    }
}
