/*
 * Receives one batch request's outcome. Quotes go to each listener whose id is in the returned
 * map, and errors are shown as toasts only in the test environment. The finish hook schedules the
 * next cycle or marks the poller stopped.
 */
package stock.poll;

import com.mellaren.kechuangban.ClsReviewApplication;

import app.config.AppConfig;
import app.http.ApiCallback;
import app.util.ToastUtils;
import stock.model.RelatedStock;

import java.util.HashMap;

public class QuotePollerCallback extends ApiCallback<HashMap<String, RelatedStock>> {

    public final QuotePollerTask poller;

    public QuotePollerCallback(QuotePollerTask poller) {
        this.poller = poller;
    }

    @Override
    public void onSuccess(HashMap<String, RelatedStock> quotes) {
        super.onSuccess(quotes);
        if (QuotePoller.getListeners(poller.poller).size() == 0) {
            return;
        }
        for (QuotePoller.QuoteListener listener : QuotePoller.getListeners(poller.poller)) {
            // Listeners are matched by their current id, so one that changed id since the request
            // gets only what the map holds for its new id.
            RelatedStock quote = quotes.get(listener.getStockId());
            if (quote != null) {
                listener.onQuote(quote);
            }
        }
    }

    @Override
    public void onApiError(int code, String message) {
        // Outside the test environment the error is dropped here without any message.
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
        if (QuotePoller.getListeners(poller.poller).size() > 0) {
            // Remove then repost, so only one copy of the task waits on the handler.
            QuotePoller.getHandler(poller.poller).removeCallbacks(QuotePoller.getPollTask(poller.poller));
            QuotePoller.getHandler(poller.poller).postDelayed(QuotePoller.getPollTask(poller.poller), QuotePoller.getIntervalMillis(poller.poller));
        } else {
            QuotePoller.setRunning(poller.poller, false);
        }
    }

}
