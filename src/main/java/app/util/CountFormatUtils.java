/*
 * Shortens counts with the Chinese units 万 (10^4), 亿 (10^8) and 万亿 (10^12), passes the scaled
 * number to ViewUtils formatters, and returns "--" for null. formatSignedCount formats the
 * magnitude and then adds a minus sign. formatFloatCount returns the caller's placeholder for zero
 * or less.
 */
package app.util;

import java.util.Locale;

/**
 * 格式化数量工具类
 *
 */
public class CountFormatUtils {

    public static String formatCount(Double count) {
        String result;
        if (count != null) {
            // Above 9.99999999999E11 the 万亿 tier applies; for example, 2.5E12 / 1E12 gives 2.5.
            if (count > 9.99999999999E11) {
                result = String.format(Locale.getDefault(), "%s万亿", ViewUtils.formatDoubleOrDash(count / 1000000000000L));
            } else if (count < 1E12 && count > 99999999) {
                result = String.format(Locale.getDefault(), "%s亿", ViewUtils.formatDoubleOrDash(count / 100000000.0));
            } else if (count < 100000000 && count > 9999) {
                // Example: 12345 / 10000.0 = 1.2345 is formatted and suffixed with 万; 9999 or less
                // is formatted unscaled.
                result = String.format(Locale.getDefault(), "%s万", ViewUtils.formatDoubleOrDash(count / 10000.0));
            } else {
                result = ViewUtils.formatDoubleOrDash(count);
            }
        } else {
            result = "--";
        }
        return result;
    }

    /**
     * 格式化可带符号的数字
     *
     * @param count
     * @return
     */
    public static String formatSignedCount(Double count) {
        String result;
        if (count != null) {
            Double absCount = Math.abs(count);
            if (absCount > 9.99999999999E11) {
                result = String.format(Locale.getDefault(), "%s万亿", ViewUtils.formatDoubleOrDash(absCount / 1000000000000L));
            } else if (absCount < 1E12 && absCount > 99999999) {
                result = String.format(Locale.getDefault(), "%s亿", ViewUtils.formatDoubleOrDash(absCount / 100000000.0));
            } else if (absCount < 100000000 && absCount > 9999) {
                result = String.format(Locale.getDefault(), "%s万", ViewUtils.formatInteger(absCount / 10000.0));
            } else {
                result = ViewUtils.formatInteger(absCount);
            }
            // The sign is taken from the original value, so -25000 becomes "-" plus the 万 form of
            // 2.5.
            if (count < 0) {
                result = "-" + result;
            }
        } else {
            result = "--";
        }
        return result;
    }

    /**
     * 格式化带数量
     *
     * @param empty
     * @param count
     * @return
     */
    public static String formatFloatCount(String empty, float count) {
        String result = empty;
        if (count > 9999) {
            // 15000 gives "1.5万". From just above 0 up to 9999 the value is truncated to an int,
            // so 0.5 gives "0".
            result = String.format(Locale.getDefault(), "%.1f万", count / 10000);
        } else if (count > 0) {
            result = (int) count + "";
        }
        return result;
    }
}
