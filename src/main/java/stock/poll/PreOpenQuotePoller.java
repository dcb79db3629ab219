/*
 * Keeps one shared polling loop that fetches batch quotes for the stock ids its listeners report,
 * every 3 seconds on weekdays around trading hours. start posts pollTask. PreOpenQuotePollerTask
 * collects the ids and calls StockApi.fetchBatchBasic. PreOpenQuotePollerCallback then delivers
 * the quotes and either reposts the task or clears running when no listener remains. The static
 * accessors give those two classes the state they share with this one.
 */
package stock.poll;

import android.os.Handler;

import java.util.Calendar;
import java.util.HashSet;

import stock.model.RelatedStock;

/**
 * 按标的列表请求quotes的轮询
 */
public class PreOpenQuotePoller {

    public static final PreOpenQuotePoller instance = new PreOpenQuotePoller();
    public static PreOpenQuotePoller getInstance() {
        return instance;
    }

    public boolean running;
    /**
     * Created without a looper argument, so it runs tasks on the looper of the thread that builds
     * the singleton.
     */
    public Handler handler = new Handler();
    public long intervalMillis = 3000;
    public HashSet<PreOpenQuoteListener> listeners = new HashSet<>();
    /**
     * One Runnable is reused for every cycle, so removeCallbacks in stop and in the callback can
     * cancel the queued copy.
     */
    public Runnable pollTask = new PreOpenQuotePollerTask(this);

    public static boolean isRunning(PreOpenQuotePoller poller) {
        return poller.running;
    }

    public static HashSet<PreOpenQuoteListener> getListeners(PreOpenQuotePoller poller) {
        return poller.listeners;
    }

    public static Runnable getPollTask(PreOpenQuotePoller poller) {
        return poller.pollTask;
    }

    public static long getIntervalMillis(PreOpenQuotePoller poller) {
        return poller.intervalMillis;
    }

    public static Handler getHandler(PreOpenQuotePoller poller) {
        return poller.handler;
    }

    public static boolean setRunning(PreOpenQuotePoller poller, boolean running) {
        poller.running = running;
        return running;
    }

    public void addListener(PreOpenQuoteListener listener) {
        if (listener != null) {
            listeners.add(listener);
            start();
        }
    }

    public void removeListener(PreOpenQuoteListener listener) {
        listeners.remove(listener);
        if (listeners.size() == 0) {
            stop();
        }
    }

    public void start() {
        // Outside trading time nothing is posted; a later addListener call repeats the check.
        if (!running && listeners.size() > 0 && isTradingTime()) {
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

    /**
     * Weekdays only: any hour from 9 to 14 passes, plus 08:56 to 08:59 and 15:00 to 15:04. For
     * example, 08:55 fails because 55 is not above 55. Uses the device's default time zone.
     */
    public static boolean isTradingTime() {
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
        return (hourOfDay == 8 && minute > 55) || (hourOfDay == 15 && minute < 5);
    }

    public interface PreOpenQuoteListener {
        void onQuote(RelatedStock quote);
        String getStockId();
    }

}
