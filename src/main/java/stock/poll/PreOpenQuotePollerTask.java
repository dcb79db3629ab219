/*
 * Runs one poll cycle: gathers the listeners' stock ids and requests their quotes, leaving the
 * next cycle to the callback.
 */
package stock.poll;

import android.text.TextUtils;

import app.stock.detail.StockApi;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 轮询任务
 */
public class PreOpenQuotePollerTask implements Runnable {

    public final PreOpenQuotePoller poller;

    public PreOpenQuotePollerTask(PreOpenQuotePoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        // Once stop has cleared running, returning without reposting ends the loop.
        if (!PreOpenQuotePoller.isRunning(poller)) {
            return;
        }

        // A set, so two listeners on the same id produce one request entry.
        HashSet<String> stockIds = new HashSet<>();
        for (PreOpenQuotePoller.PreOpenQuoteListener listener : PreOpenQuotePoller.getListeners(poller)) {
            if (!TextUtils.isEmpty(listener.getStockId())) {
                stockIds.add(listener.getStockId());
            }
        }

        // With no usable id, the request is skipped but the loop stays alive by reposting.
        if (stockIds.size() == 0) {
            PreOpenQuotePoller.getHandler(poller).postDelayed(
                    PreOpenQuotePoller.getPollTask(poller), PreOpenQuotePoller.getIntervalMillis(poller));

        } else {
            StockApi.fetchBatchBasic(new ArrayList<>(stockIds), "status,last,diff,change,amt,name,symbol", new PreOpenQuotePollerCallback(PreOpenQuotePollerTask.this));
        }
    }

}
