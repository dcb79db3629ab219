/*
 * Handles one index-basic request. Listeners whose current id still matches the requested id get
 * the quote, and errors appear as toasts only when AppConfig.testEnv is set. The finish hook
 * reposts the task or marks the poller stopped.
 */
package stock.poll;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.config.AppConfig;
import app.http.ApiCallback;
import app.util.ToastUtils;
import stock.model.StockQuote;

/**
 * 个股轮询任务调用回调函数
 */
public class StockPollerCallback extends ApiCallback<StockQuote> {
    /**
     * The id the request was sent for, fixed when the task created this callback.
     */
    public final String stockId;
    public final StockPollerTask task;

    public StockPollerCallback(StockPollerTask task, String stockId) {
        this.task = task;
        this.stockId = stockId;
    }

    @Override
    public void onSuccess(StockQuote quote) {
        super.onSuccess(quote);
        if (StockPoller.getListeners(task.poller).size() == 0) {
            return;
        }
        for (StockPoller.StockListener listener : StockPoller.getListeners(task.poller)) {
            // A listener now following another stock is skipped, so it is not handed a quote for
            // the old id.
            if (stockId.equals(listener.getStockId())) {
                listener.onQuote(quote);
            }
        }
    }

    @Override
    public void onApiError(int code, String message) {
        if (AppConfig.testEnv) {
            ToastUtils.showToast(ClsReviewApplication.getInstance(), message);
        }
    }

    @Override
    public void onHttpError(int httpCode, String message) {
        if (AppConfig.testEnv) {
            ToastUtils.showToast(ClsReviewApplication.getInstance(), message);
        }
    }

    @Override
    public void onRequestFinished(boolean success) {
        super.onRequestFinished(success);
        if (StockPoller.getListeners(task.poller).size() > 0) {
            // Remove before reposting so only one copy of the task waits, even if start posted one
            // during the request.
            StockPoller.getHandler(task.poller).removeCallbacks(StockPoller.getPollTask(task.poller));
            StockPoller.getHandler(task.poller).postDelayed(
                    StockPoller.getPollTask(task.poller), StockPoller.getIntervalMillis(task.poller));
        } else {
            StockPoller.setRunning(task.poller, false);
        }
    }

}
