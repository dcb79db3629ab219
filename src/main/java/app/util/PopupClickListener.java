/*
 * Click listener that hands its stored popup window to the popup callback on every click,
 * whichever view was clicked.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import app.subject.ui.PopupCallback;

public final class PopupClickListener implements View.OnClickListener {

    public final PopupCallback callback;
    public final PopupWindow popup;

    public PopupClickListener(PopupCallback callback, PopupWindow popup) {
        this.callback = callback;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        callback.onPopupCreated(popup);
    }
}
