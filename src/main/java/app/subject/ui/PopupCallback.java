/*
 * Single callback that receives a PopupWindow once one has been created.
 */
package app.subject.ui;

import android.widget.PopupWindow;

/**
 * 接收 PopupWindow 的回调接口。
 */
public interface PopupCallback {
    void onPopupCreated(PopupWindow popup);
}
