package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.subject.ui.PopupCallback;

/**
 * 弹出工具
 *
 */
public class PopupHelper {

    /**
     * One shared handler, bound to the Looper of the thread that first loads this class.
     */
    @SuppressLint("HandlerLeak")
    public static Handler popupDismissHandler = new PopupDismissHandler();

    /**
     * 显示弹出
     *
     * @param context
     * @param layoutId
     * @param anchor
     * @param offsetX
     * @param offsetY
     * @param popupCallback
     */
    public static void showPopup(Context context, int layoutId, View anchor, int offsetX, int offsetY, PopupCallback popupCallback) {
        // 初始化PopupWindow
        PopupWindow popup = new PopupWindow();
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With outside touch and focus enabled, a tap outside the popup or Back dismisses it.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // 初始化弹出内容
        View popupView = LayoutInflater.from(context).inflate(layoutId, null);
        popup.setContentView(popupView);
        // The content is measured before showing so its size is known. WRAP_CONTENT maps to
        // UNSPECIFIED, letting it size to its children.
        View contentView = popup.getContentView();
        // 测量子view的宽高：
        contentView.measure(
                toMeasureSpec(popup.getWidth()),
                toMeasureSpec(popup.getHeight()));

        // 弹出层位置
        popup.showAsDropDown(anchor, offsetX, offsetY, Gravity.START);
        // 点击按钮监听
        contentView.setOnClickListener(
                new PopupClickListener(popupCallback, popup));
        // 弹出层关闭监听
        popup.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * Gets the value as a {@link View.MeasureSpec}.
     *
     * @param size Either a pixel size or {@link ViewGroup.LayoutParams#MATCH_PARENT} or {@link ViewGroup.LayoutParams#WRAP_CONTENT}.
     * @return a MeasureSpec for the given size.
     */
    public static int toMeasureSpec(int size) {
        // MATCH_PARENT and explicit pixel sizes become EXACTLY. WRAP_CONTENT becomes UNSPECIFIED.
        int mode;
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            mode = View.MeasureSpec.EXACTLY;
        } else if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        // getSize keeps only the low 30 bits, so an explicit width such as 200 passes through
        // unchanged.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }
}
