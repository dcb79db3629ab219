/*
 * Receives the first-page response for a NewsListFragment: a non-null body goes to bindPage, and
 * when the request finishes the content is shown and pull-to-refresh, which loadLatestItems turned
 * off, is switched back on.
 */
package app.information;

import app.http.ApiCallback;
import app.information.model.DepthHomeData;

public class InfoPageCallback extends ApiCallback<DepthHomeData> {

    public final NewsListFragment owner;

    public InfoPageCallback(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(DepthHomeData body) {
        if (body == null) {
            return;
        }
        owner.bindPage(body);
    }

    @Override
    public void onRequestFinished(boolean success) {
        owner.refreshLayout.showContent();
        owner.refreshLayout.setEnableRefresh(true);
    }
}
