/*
 * Handles the reply to one batch quote request. Each listener receives the quote keyed by its own
 * stock id, and once the request finishes the next cycle is scheduled.
 */
package stock.poll;

import app.http.ApiCallback;
import stock.model.RelatedStock;

import java.util.HashMap;

/**
 * 轮询任务调用回调函数
 */
public class PreOpenQuotePollerCallback extends ApiCallback<HashMap<String, RelatedStock>> {

    public final PreOpenQuotePollerTask poller;

    public PreOpenQuotePollerCallback(PreOpenQuotePollerTask poller) {
        this.poller = poller;
    }

    @Override
    public void onSuccess(HashMap<String, RelatedStock> quotes) {
        super.onSuccess(quotes);
        if (PreOpenQuotePoller.getListeners(poller.poller).size() == 0) {
            return;
        }
        if (quotes == null) {
            return;
        }
        for (PreOpenQuotePoller.PreOpenQuoteListener listener : PreOpenQuotePoller.getListeners(poller.poller)) {
            // A listener whose id is missing from the map gets no call this cycle.
            RelatedStock quote = quotes.get(listener.getStockId());
            if (quote != null) {
                listener.onQuote(quote);
            }
        }
    }

    @Override
    public void onRequestFinished(boolean success) {
        super.onRequestFinished(success);
        if (PreOpenQuotePoller.getListeners(poller.poller).size() > 0) {
            // Removing before posting keeps at most one queued copy of the task, even if start
            // posted one while this request was in flight.
            PreOpenQuotePoller.getHandler(poller.poller).removeCallbacks(PreOpenQuotePoller.getPollTask(poller.poller));
            PreOpenQuotePoller.getHandler(poller.poller).postDelayed(
                    PreOpenQuotePoller.getPollTask(poller.poller), PreOpenQuotePoller.getIntervalMillis(poller.poller));
        } else {
            // Clearing running lets the next addListener restart the loop through start.
            PreOpenQuotePoller.setRunning(poller.poller, false);
        }
    }

}
