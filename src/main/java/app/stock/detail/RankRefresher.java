/*
 * Polls the up/down ranking: a request is allowed during trading time or while no rank data is
 * held, and its RankCallback restarts this refresher.
 */
package app.stock.detail;

import app.information.DelayTimer;
import stock.poll.PreOpenQuotePoller;

/**
 * Rank refresher
 */
public final class RankRefresher extends DelayTimer {

    public RankRefresher(long interval) {
        super(interval);
    }

    @Override
    public boolean canExecute() {
        return PreOpenQuotePoller.isTradingTime() || RankFragment.rankData == null;
    }

    @Override
    public void execute() {
        StockApi.fetchUpDownRanking(new RankCallback(this));
    }
}
