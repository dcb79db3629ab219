/*
 * One poll cycle: removes duplicate stock ids, skips blank ones and sends one batch request with
 * QuotePoller's FIELDS. The callback schedules the next cycle.
 */
package stock.poll;

import android.text.TextUtils;

import app.stock.detail.StockApi;

import java.util.ArrayList;
import java.util.HashSet;

public class QuotePollerTask implements Runnable {

    public final QuotePoller poller;

    public QuotePollerTask(QuotePoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        // Returning here without reposting is how stop ends the loop.
        if (!QuotePoller.isRunning(poller)) {
            return;
        }

        HashSet<String> stockIds = new HashSet<>();
        for (QuotePoller.QuoteListener listener : QuotePoller.getListeners(poller)) {
            if (!TextUtils.isEmpty(listener.getStockId())) {
                stockIds.add(listener.getStockId());
            }
        }

        if (stockIds.size() == 0) {
            // With no usable id, the loop only waits another interval.
            QuotePoller.getHandler(poller).postDelayed(QuotePoller.getPollTask(poller), QuotePoller.getIntervalMillis(poller));
        } else {
            StockApi.fetchBatchBasic(new ArrayList<>(stockIds), poller.FIELDS, new QuotePollerCallback(QuotePollerTask.this));
        }
    }

}
