/*
 * Runs one shared loop that requests a single stock's quote through StockApi.fetchIndexBasic every
 * 4 seconds while listeners exist in trading time. start fixes the field list and posts
 * StockPollerTask, which asks for the first listener's id in set order. StockPollerCallback passes
 * the result to listeners with that id, then reposts the task or clears running when none remain.
 * The static accessors expose the state that the task and callback share with this object.
 */
package stock.poll;

import android.os.Handler;

import stock.model.StockQuote;

import java.util.Calendar;
import java.util.HashSet;

/**
 * 个股轮询管理类
 */
public class StockPoller {

    public interface StockListener {
        void onQuote(StockQuote quote);
        String getStockId();
    }

    public static final StockPoller instance = new StockPoller();
    public static StockPoller getInstance() {
        return instance;
    }

    public boolean running;
    public Handler handler = new Handler();                // 轮询的handler
    public long intervalMillis = 4000;  				 	// 轮询间隔（默认4秒）
    public HashSet<StockListener> listeners = new HashSet<>();	// 当前正在监听的listener
    public Runnable pollTask = new StockPollerTask(this);  // 轮询的task
    public String fields;									// 请求中的fields

    public static boolean isRunning(StockPoller poller) {
        return poller.running;
    }

    public static HashSet<StockListener> getListeners(StockPoller poller) {
        return poller.listeners;
    }

    public static Runnable getPollTask(StockPoller poller) {
        return poller.pollTask;
    }

    public static long getIntervalMillis(StockPoller poller) {
        return poller.intervalMillis;
    }

    public static Handler getHandler(StockPoller poller) {
        return poller.handler;
    }

    public static String getFields(StockPoller poller) {
        return poller.fields;
    }

    public static boolean setRunning(StockPoller poller, boolean running) {
        poller.running = running;
        return running;
    }

    public void addListener(StockListener listener) {
        if (listener != null) {
            listeners.add(listener);
            start();
        }
    }

    /**
     * Removing the last listener cancels any queued run. A request already sent still reaches the
     * callback, which then finds no listener and leaves running false.
     */
    public void removeListener(StockListener listener) {
        listeners.remove(listener);
        if (listeners.size() == 0) {
            stop();
        }
    }

    /**
     * Each successful start rewrites fields, so any change made to it between starts is replaced.
     */
    public void start() {
        if (!running && listeners.size() > 0 && isTradingTime()) {
            running = true;
            this.fields = "name,last,diff,change,open,high,tr,low,amt,mc,preclose,status";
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
        // Weekdays only: hours 9 to 14, plus 08:31 to 08:59 and 15:00 to 15:29.
        return (hourOfDay == 8 && minute > 30) || (hourOfDay == 15 && minute < 30);
    }
}
