/*
 * Reports share outcomes on the article detail screen. A success shows the share-success message,
 * a failure shows the error text as a toast, and a cancellation does nothing.
 */
package app.information;

import com.mellaren.kechuangban.information.WebDetailActivity;

import app.share.SharePlatform;
import app.share.ShareStatusListener;
import app.util.ViewUtils;

public class ArticleActionListener implements ShareStatusListener {

    public final WebDetailActivity activity;

    public ArticleActionListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SharePlatform platform) {
        ViewUtils.showShareSuccess(WebDetailActivity.getContext(activity));
    }

    @Override
    public void onFail(SharePlatform platform, String errorMsg) {
        ViewUtils.showToast(WebDetailActivity.getContext(activity), errorMsg);
    }

    @Override
    public void onCancel(SharePlatform platform) {

    }
}
