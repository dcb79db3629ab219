package stock.poll;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradingTimeTest {

    private final TimeZone original = TimeZone.getDefault();

    /** Moves the device time zone so that the local time now reads the given weekday and time. */
    public static void setClock(int dayOfWeek, int hour, int minute) {
        long now = System.currentTimeMillis();
        Calendar wanted = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        wanted.setTimeInMillis(now);
        wanted.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        wanted.set(Calendar.HOUR_OF_DAY, hour);
        wanted.set(Calendar.MINUTE, minute);
        wanted.set(Calendar.SECOND, 30);
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted.getTimeInMillis() - now), "test"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(original);
    }

    private static boolean preOpen(int day, int hour, int minute) {
        setClock(day, hour, minute);
        return PreOpenQuotePoller.isTradingTime();
    }

    private static boolean detail(int day, int hour, int minute) {
        setClock(day, hour, minute);
        return StockPoller.getInstance().isTradingTime();
    }

    @Test
    public void liveChipsPollFrom0856To1504OnWeekdays() {
        assertEquals(false, preOpen(Calendar.WEDNESDAY, 8, 55));
        assertEquals(true, preOpen(Calendar.WEDNESDAY, 8, 56));
        assertEquals(true, preOpen(Calendar.MONDAY, 12, 0));
        assertEquals(true, preOpen(Calendar.FRIDAY, 15, 4));
        assertEquals(false, preOpen(Calendar.FRIDAY, 15, 5));
        assertEquals(false, preOpen(Calendar.SATURDAY, 10, 0));
        assertEquals(false, preOpen(Calendar.SUNDAY, 10, 0));
    }

    @Test
    public void detailHeadersPollFrom0831To1529OnWeekdays() {
        assertEquals(false, detail(Calendar.TUESDAY, 8, 30));
        assertEquals(true, detail(Calendar.TUESDAY, 8, 31));
        assertEquals(true, detail(Calendar.THURSDAY, 15, 29));
        assertEquals(false, detail(Calendar.THURSDAY, 15, 30));
        assertEquals(false, detail(Calendar.SATURDAY, 9, 0));
    }
}
