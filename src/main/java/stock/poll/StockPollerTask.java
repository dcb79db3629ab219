/*
 * One poll cycle: if the chosen id is blank it waits another interval; otherwise it requests that
 * stock with the poller's fields. The callback schedules the next cycle.
 */
package stock.poll;

import app.stock.detail.StockApi;
import app.util.StringUtils;

import java.util.Iterator;

/**
 * 个股轮询任务
 */
public class StockPollerTask implements Runnable {

    public final StockPoller poller;

    public StockPollerTask(StockPoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        // Returning without reposting is how stop ends the loop.
        if (!StockPoller.isRunning(poller)) {
            return;
        }

        // 取第一个监听者的股票进行请求
        String stockId = "";
        Iterator<StockPoller.StockListener> iterator = StockPoller.getListeners(poller).iterator();

        if (iterator.hasNext()) {
            stockId = iterator.next().getStockId();
        }

        if (StringUtils.isBlank(stockId)) {
            StockPoller.getHandler(poller).postDelayed(
                    StockPoller.getPollTask(poller), StockPoller.getIntervalMillis(poller));
            return;
        }

        // The new callback captures this id, so later listener changes cannot redirect the result.
        StockApi.fetchIndexBasic(StockPoller.getFields(poller), stockId, new StockPollerCallback(StockPollerTask.this, stockId));
    }

}
