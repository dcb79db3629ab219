/*
 * Handles a load-more page for NewsListFragment. A non-empty list is appended to owner.items, and
 * its last item's createTime becomes the next oldestId cursor. A null or empty list adds a String
 * end marker and turns load more off. The footer's loading state is closed when the request
 * finishes.
 */
package app.information;

import app.http.ApiCallback;
import app.information.model.DepthItem;

import java.util.List;

public class MoreItemsCallback extends ApiCallback<List<DepthItem>> {

    public final NewsListFragment owner;

    public MoreItemsCallback(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<DepthItem> body) {
        super.onSuccess(body);
        // items is null only before createView has built the view, so nothing is touched then.
        if (owner.items == null) {
            return;
        }
        if (body == null || body.size() == 0) {
            owner.items.add("抄底成功");
            owner.refreshLayout.setEnableLoadMore(false);
        } else {
            owner.oldestId = body.get(body.size() - 1).createTime;
            owner.items.addAll(body);
        }
        owner.adapter.setItems(owner.items);
    }

    @Override
    public void onRequestFinished(boolean success) {
        super.onRequestFinished(success);
        owner.refreshLayout.finishLoadMore();
    }
}
