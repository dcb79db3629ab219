/*
 * Popup dismiss listener whose dismiss handler does nothing.
 */
package app.util;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() { }
}
