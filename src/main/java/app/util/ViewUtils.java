/*
 * Collects view and text helpers: DecimalFormat-based number formatting, text setters that hide a
 * TextView when there is nothing to show, toast shortcuts, share text building, keyboard display
 * and a global click throttle. The only shared state is lastClickTime, which every caller of
 * isFastClick reads and updates.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.account.callback.UserSession;
import app.config.AppConstants;
import app.search2.HtmlFormatter;

import java.text.DecimalFormat;

public class ViewUtils {

    // 按指定格式格式化数字  ("0.00": 1.12345 -> 1.12)
    public static String formatDecimal(double number, String formatString) {
        DecimalFormat format = new DecimalFormat(formatString);
        return format.format(number);
    }

    public static String formatPrice(double number) {
        return formatDecimal(number, "0.00");
    }

    // 格式化整数  (1.56  -> 2)
    public static String formatInteger(double number) {
        // DecimalFormat rounds half-even, so 2.5 gives "2" and 3.5 gives "4".
        return formatDecimal(number, "0");
    }

    // 格式化数字  为空时以 -- 代替
    public static String formatDoubleOrDash(Double number) {
        if (number == null) {
            return "--";
        } else {
            return formatDecimal(number, "0.00");
        }
    }

    public static String formatCount(int count) {
        // Integer division counts whole ten-thousands: 25000 gives "2w+", 19999 gives "1w+" and
        // 9999 gives "9999"; zero or any negative count gives "0".
        int wn = count / 10000;
        return wn > 0 ? wn + "w+" : count > 0 ? "" + count : "0";
    }

    public static void showToast(Context context, String content) {
        ToastUtils.showToast(context, content);
    }

    public static void showShareSuccess(Context context) {
        ToastUtils.showToast(context, "分享成功！");
    }

    public static void showImageGenerating(Context context) {
        ToastUtils.showToast(context, "图片生成中...");
    }

    public static void showImageFailed(Context context) {
        ToastUtils.showToast(context, "生成图片失败,请保存图片重新分享!");
    }

    public static void setTextOrHide(String text, TextView textView) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public static void setRichText(String text, TextView textView) {
        // Emptiness is checked with StringUtils.isNotBlank here rather than the TextUtils.isEmpty
        // used in setTextOrHide, and the text is passed through HtmlFormatter.toSpanned before it
        // is set.
        if (StringUtils.isNotBlank(text)) {
            textView.setText(TextUtils.concat(HtmlFormatter.toSpanned(text)));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    public static void setBold(TextView textView) {
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        textView.setTypeface(typeface);
    }

    public static String buildShareText(String sharePath, String resource) {
        // The format is filled in this order: share path, version name with dots removed ("2.3.1"
        // becomes "231"), resource, then the current session token.
        return String.format(AppConstants.ArticleUrls.articleUrlFormat, sharePath,
                AppVersionUtils.getVersionName().replace(".", ""), resource, UserSession.getToken());
    }

    public static void showKeyboard(Context context, EditText editText) {
        // A null context skips the request instead of throwing.
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeInterval = time - lastClickTime;
        // A click within 1000 ms of the last accepted click counts as fast and does not update
        // lastClickTime, so taps at 0, 500 and 1000 ms are accepted, rejected and accepted. An
        // interval of 0 counts as not fast. The first call is accepted because lastClickTime
        // starts at 0.
        if (0 < timeInterval && timeInterval < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
