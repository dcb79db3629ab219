/*
 * Applies a roll-list response to the fragment, where refreshType "0" replaces the list and "1"
 * appends an older page. It writes straight into the fragment's shared items and expandedIndexes,
 * then hands items back to the adapter; onRequestFinished handles failed requests.
 */
package app.rolling.detail;

import app.http.ApiCallback;
import notice.event.TypeRedDotEvent;
import app.rolling.binding.ArticleViews;
import app.article.model.RollData;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RollPageCallback extends ApiCallback<RollData> {

    public final RollDetailFragment fragment;
    public final String refreshType;

    public RollPageCallback(RollDetailFragment fragment, String refreshType) {
        this.fragment = fragment;
        this.refreshType = refreshType;
    }

    @Override
    public void onSuccess(RollData result) {
        // A fresh page clears the expanded rows and the list, shows the update count from the
        // response, and posts an event that clears the red dot.
        if (refreshType.equals("0")) {
            RollDetailFragment.getExpandedIndexes(fragment).clear();
            RollDetailFragment.getAdapter(fragment).putExtra("roll_item_adapter_expaned", RollDetailFragment.getExpandedIndexes(fragment));
            RollDetailFragment.getItems(fragment).clear();
            ArticleViews.showUpdateHint(fragment.getContext(), RollDetailFragment.getTitleView(fragment), result.updateNum);
            EventBus.getDefault().post(new TypeRedDotEvent(false));
        }

        if (refreshType.equals("1")) {
            // An empty older page marks the end: the marker string is added and load-more stays
            // off until a pull-down turns it back on.
            if (result.rollData.size() == 0) {
                RollDetailFragment.getItems(fragment).add("\u6284\u5e95\u6210\u529f");
                RollDetailFragment.getRefreshLayout(fragment).setEnableLoadMore(false);
            }
            RollDetailFragment.getRefreshLayout(fragment).finishLoadMore();
        } else {
            // Refresh types other than "1" leave the loading or refreshing state through
            // showContent.
            RollDetailFragment.getRefreshLayout(fragment).showContent();
        }
        // Rows are appended in the order received; for "0" they fill the list that was just
        // cleared.
        RollDetailFragment.getItems(fragment).addAll(result.rollData);
        RollDetailFragment.getAdapter(fragment).setItems(RollDetailFragment.getItems(fragment));
    }

    @Override
    public void onRequestFinished(boolean success) {
        // A failed request stops what it started: with nothing listed the error view offers a
        // retry, a failed older page ends its load-more, and a failed refresh keeps load-more off
        // while the end marker is still last, so no "1" load casts the marker to Article.
        if (!success) {
            List items = RollDetailFragment.getItems(fragment);
            if (items.isEmpty()) {
                RollDetailFragment.getRefreshLayout(fragment).showError();
            } else if (refreshType.equals("1")) {
                RollDetailFragment.getRefreshLayout(fragment).finishLoadMore();
            } else {
                RollDetailFragment.getRefreshLayout(fragment).showContent();
                RollDetailFragment.getRefreshLayout(fragment).setEnableLoadMore(!(items.get(items.size() - 1) instanceof String));
            }
        }
    }
}
