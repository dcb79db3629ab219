/*
 * Formats epoch-millisecond timestamps with shared static SimpleDateFormat instances, built with
 * the default locale and time zone. formatHourMinuteFromSeconds instead takes seconds and
 * delegates to DateUtils2.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 *
 */
public class DateUtils {

    /**
     * 格式化：日期和时间
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 格式化：年月日
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 格式化：时间
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat(
            "HH:mm:ss");

    /**
     * 简单输出时间
     */
    public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat(
            "HH:mm");

    /**
     * 星期和日期
     */
    public static final SimpleDateFormat weekdayDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd E");

    /**
     * Wraps the millisecond timestamp in a Date and formats it with the given pattern, so
     * formatHourMinute yields a 24-hour HH:mm string.
     */
    public static String formatWith(long timestamp, SimpleDateFormat format) {
        Date date = new Date(timestamp);
        return format.format(date);
    }

    /**
     * 只格式化时和分
     *
     * @param timestamp
     * @return
     */
    public static String formatHourMinute(long timestamp) {
        return formatWith(timestamp, hourMinuteFormat);
    }

    public static String formatWeekdayDate(long timestamp) {
        // The E pattern adds the weekday name, in the default locale, after the date.
        return formatWith(timestamp, weekdayDateFormat);
    }

    public static String formatHourMinuteFromSeconds(long seconds) {
        // Seconds are multiplied by 1000 to get milliseconds; for example, 90 becomes 90000.
        return DateUtils2.formatDate(new Date(seconds * 1000), "HH:mm");
    }

}
