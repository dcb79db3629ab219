/*
 * Runs one shared loop that fetches batch quotes for the listeners' stock ids every 4 seconds.
 * QuotePollerTask and QuotePollerCallback read and change this object's state through the static
 * accessors. The loop starts when a listener is added inside the trading window, or outside it
 * when pending is set. It ends when the last listener leaves or the callback finds none.
 */
package stock.poll;

import android.os.Handler;

import java.util.Calendar;
import java.util.HashSet;

import stock.model.RelatedStock;

/**
 * 相关标的轮询
 */
public class QuotePoller {

    /**
     * Instance constant naming the quote keys that each batch request asks for.
     */
    public final String FIELDS = "status," +
            "last,diff,change,amt,name," +
            "symbol";

    public static final QuotePoller instance = new QuotePoller();
    public static QuotePoller getInstance() {
        return instance;
    }

    public boolean running;
    /**
     * When true, start skips the trading-time check once and then clears it. If start returns
     * early because the loop is already running or no listener is present, it stays true.
     */
    public boolean pending;
    public Handler handler = new Handler();
    public long intervalMillis = 4000;
    public HashSet<QuoteListener> listeners = new HashSet<>();
    public Runnable pollTask = new QuotePollerTask(this);

    public static boolean isRunning(QuotePoller poller) {
        return poller.running;
    }

    public static HashSet<QuoteListener> getListeners(QuotePoller poller) {
        return poller.listeners;
    }

    public static Runnable getPollTask(QuotePoller poller) {
        return poller.pollTask;
    }

    public static long getIntervalMillis(QuotePoller poller) {
        return poller.intervalMillis;
    }

    public static Handler getHandler(QuotePoller poller) {
        return poller.handler;
    }

    public static boolean setRunning(QuotePoller poller, boolean running) {
        poller.running = running;
        return running;
    }

    public void addListener(QuoteListener listener) {
        if (listener != null) {
            listeners.add(listener);
            start();
        }
    }

    public void removeListener(QuoteListener listener) {
        listeners.remove(listener);
        if (listeners.size() == 0) {
            stop();
        }
    }

    public void start() {
        if (!running && listeners.size() > 0 && (isTradingTime() || pending)) {
            pending = false;
            running = true;
            handler.post(pollTask);
        }
    }

    public void stop() {
        if (running) {
            handler.removeCallbacks(pollTask);
            running = false;
        }
    }

    public final boolean isTradingTime() {
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
            return false;
        }
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay > 8 && hourOfDay < 15) {
            return true;
        }
        int minute = cal.get(Calendar.MINUTE);
        // Weekdays only: every hour from 9 to 14, plus 08:31 to 08:59 and 15:00 to 15:29. For
        // example, 08:30 fails and 15:29 passes.
        return (hourOfDay == 8 && minute > 30) || (hourOfDay == 15 && minute < 30);
    }

    public interface QuoteListener {

        void onQuote(RelatedStock quote);

        String getStockId();

    }

}
