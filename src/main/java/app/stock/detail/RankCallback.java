/*
 * Stores each ranking response in the static RankFragment.rankData and rebinds every registered
 * RankFragment; after each request, successful or not, it restarts the refresher that sent it.
 */
package app.stock.detail;

import app.http.ApiCallback;
import stock.model.RankResponse;

/**
 * Rank api callback
 */
public class RankCallback extends ApiCallback<RankResponse> {

    public final RankRefresher refresher;

    public RankCallback(RankRefresher rankRefresher) {
        refresher = rankRefresher;
    }

    @Override
    public void onSuccess(RankResponse data) {
        RankFragment.rankData = data;
        for (RankFragment fragment : RankFragment.fragments) {
            RankFragment.reloadRank(fragment);
        }
    }

    @Override
    public void onRequestFinished(boolean success) {
        refresher.restart();
    }
}
