/*
 * Formats a date, or the current time, with a SimpleDateFormat pattern in the default locale.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    public static String formatNow(String format) {
        return formatDate(new Date(), format);
    }

    public static String formatDate(Date date, String format) {
        // The pattern is parsed before the null check, so an invalid pattern throws even when the
        // date is null.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        if (date == null) {
            return null;
        }
        return sdf.format(date);
    }

}
