/*
 * One poll cycle for a single stock. It takes the id of the first listener in set order and waits
 * another interval if that id is blank; otherwise it logs and requests that stock's quote with the
 * poller's fields.
 */
package stock.poll;

import android.util.Log;

import app.stock.detail.StockApi;
import app.util.StringUtils;

import java.util.Iterator;

public class StockInfoPollerTask implements Runnable {

    public final StockInfoPoller poller;

    public StockInfoPollerTask(StockInfoPoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {

        // Returning without reposting is how stop ends the loop.
        if (!StockInfoPoller.isRunning(poller)) {
            return;
        }

        String stockId = "";
        Iterator<StockInfoPoller.StockInfoListener> iterator = StockInfoPoller.getListeners(poller).iterator();

        if (iterator.hasNext()) {
            // Only the first listener is read; others on different ids are not requested this
            // cycle.
            stockId = iterator.next().getStockId();
        }

        if (StringUtils.isBlank(stockId)) {
            StockInfoPoller.getHandler(poller).postDelayed(
                    StockInfoPoller.getPollTask(poller), StockInfoPoller.getIntervalMillis(poller));
            return;
        }

        Log.i(StockInfoPoller.getTag(poller), "run: stockId = " + stockId);

        StockApi.fetchStockBasic(StockInfoPoller.getFields(poller), stockId, new StockInfoPollerCallback(StockInfoPollerTask.this, stockId));

    }

}
