/*
 * Handles one single-stock request. The quote goes to listeners whose id still equals the id the
 * request was made for, and errors appear as toasts only in the test environment. The finish hook
 * reposts the task or marks the poller stopped.
 */
package stock.poll;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.config.AppConfig;
import app.http.ApiCallback;
import app.util.ToastUtils;
import stock.model.StockQuote;

public class StockInfoPollerCallback extends ApiCallback<StockQuote> {

    /**
     * The id captured when the request was sent; the task builds this callback only after its
     * blank check passes.
     */
    public final String stockId;
    public final StockInfoPollerTask task;

    public StockInfoPollerCallback(StockInfoPollerTask task, String stockId) {
        this.task = task;
        this.stockId = stockId;
    }

    @Override
    public void onSuccess(StockQuote quote) {
        super.onSuccess(quote);
        if (StockInfoPoller.getListeners(task.poller).size() == 0) {
            return;
        }
        for (StockInfoPoller.StockInfoListener listener : StockInfoPoller.getListeners(task.poller)) {
            // A listener that has switched to another stock meanwhile is skipped, so it never gets
            // a quote for the wrong id.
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
        if (StockInfoPoller.getListeners(task.poller).size() > 0) {
            // Removing before reposting keeps one queued copy of the task.
            StockInfoPoller.getHandler(task.poller).removeCallbacks(StockInfoPoller.getPollTask(task.poller));
            StockInfoPoller.getHandler(task.poller).postDelayed(
                    StockInfoPoller.getPollTask(task.poller), StockInfoPoller.getIntervalMillis(task.poller));
        } else {
            StockInfoPoller.setRunning(task.poller, false);
        }
    }

}
