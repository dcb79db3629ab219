/*
 * Shows centred custom toasts: white text in a TextView on the toast_background drawable, padded
 * 32 dp horizontally and 8 dp vertically. The paddings are converted to pixels once, when the
 * class loads, using the application instance.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.mellaren.kechuangban.R;

/**
 * Toast提示类
 *
 */
public class ToastUtils {

    /**
     * 水平距离
     */
    public static int horizontalPadding = DensityUtils.dip2px(
            ClsReviewApplication.getInstance(), 32.0F);

    /**
     * 垂直距离
     */
    public static int verticalPadding = DensityUtils.dip2px(
            ClsReviewApplication.getInstance(), 8.0F);

    /**
     * 显示toast
     *
     * @param context
     * @param text
     */
    public static void showToast(Context context, String text) {
        // A new Toast plus setView replaces the default toast layout; the duration stays at its
        // default.
        Toast toast = new Toast(context);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.toast_background);
        textView.setPadding(horizontalPadding, verticalPadding,
                horizontalPadding, verticalPadding);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示toast提示
     *
     * @param context
     * @param resId
     */
    public static void showToastResource(Context context, int resId) {
        // resId must be a string resource; getString throws Resources.NotFoundException otherwise.
        showToast(context, context.getString(resId));
    }
}
