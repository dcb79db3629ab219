package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Formats one time, in milliseconds, with a settable pattern. */
public class DateFormatter {

    private final long time;
    private String pattern = "yyyy-MM-dd HH:mm";

    public DateFormatter(long time) {
        this.time = time;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /** With todayAsTime, a time of today shows as HH:mm only. */
    public String format(boolean todayAsTime) {
        String usedPattern = pattern;
        if (todayAsTime && isToday()) {
            usedPattern = "HH:mm";
        }
        return new SimpleDateFormat(usedPattern, Locale.CHINA).format(new Date(time));
    }

    private boolean isToday() {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
