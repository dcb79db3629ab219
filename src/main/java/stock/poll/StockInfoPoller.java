/*
 * Runs one shared loop that requests a single stock's quote every 4 seconds while listeners exist
 * and it is trading time. start sets the field list and posts the task. StockInfoPollerTask asks
 * for the first listener's stock in set order. StockInfoPollerCallback hands the quote to
 * listeners with that id, then reposts the task or clears running. With listeners on different
 * ids, only the one the set yields first is polled.
 */
package stock.poll;

import android.os.Handler;

import java.util.Calendar;
import java.util.HashSet;

import stock.model.StockQuote;

/**
 * 个股轮询管理类
 */
public class StockInfoPoller {

    public interface StockInfoListener {
        void onQuote(StockQuote quote);
        String getStockId();
    }

    public static final StockInfoPoller instance = new StockInfoPoller();
    public static StockInfoPoller getInstance() {
        return instance;
    }

    public boolean running;
    /**
     * Log tag the task uses when it sends a request.
     */
    public String tag = "StockInfoHandler";
    public Handler handler = new Handler();                // 轮询的handler
    public long intervalMillis = 4000;                     // 轮询间隔
    public HashSet<StockInfoListener> listeners = new HashSet<>(); // 当前正在监听的listener
    public Runnable pollTask = new StockInfoPollerTask(this);   // 轮询的task
    /**
     * Null until the first start. start sets it before posting, so a running task reads the list
     * that start set.
     */
    public String fields;

    public static boolean isRunning(StockInfoPoller poller) {
        return poller.running;
    }

    public static HashSet<StockInfoListener> getListeners(StockInfoPoller poller) {
        return poller.listeners;
    }

    public static Runnable getPollTask(StockInfoPoller poller) {
        return poller.pollTask;
    }

    public static long getIntervalMillis(StockInfoPoller poller) {
        return poller.intervalMillis;
    }

    public static Handler getHandler(StockInfoPoller poller) {
        return poller.handler;
    }

    public static String getTag(StockInfoPoller poller) {
        return poller.tag;
    }

    public static String getFields(StockInfoPoller poller) {
        return poller.fields;
    }

    public static boolean setRunning(StockInfoPoller poller, boolean running) {
        poller.running = running;
        return running;
    }

    public void addListener(StockInfoListener listener) {
        // Null listeners are ignored, and a listener already in the set is not added twice. start
        // does nothing if the loop already runs.
        if (listener != null) {
            listeners.add(listener);
            start();
        }
    }

    public void removeListener(StockInfoListener listener) {
        listeners.remove(listener);
        if (listeners.size() == 0) {
            stop();
        }
    }

    public void start() {
        if (!running && listeners.size() > 0 && isTradingTime()) {
            running = true;
            this.fields = "name,last,diff,change,open,high,tr,low,vol,amt,cmc,status,preclose";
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
        // Weekdays from 08:31 to 15:29; for example, 15:30 fails because 30 is not below 30.
        return (hourOfDay == 8 && minute > 30) || (hourOfDay == 15 && minute < 30);
    }

}
