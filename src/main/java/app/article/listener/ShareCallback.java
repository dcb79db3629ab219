/*
 * Reports the outcome of a social share. A failure is logged and its message shown through the
 * holder's context. A success is logged and shown with the share-success notice. A cancel is only
 * logged.
 */
package app.article.listener;

import android.util.Log;
import app.share.SharePlatform;
import app.share.ShareStatusListener;
import app.util.ViewUtils;

public class ShareCallback implements ShareStatusListener {

    public final RollDetailItemHolder presenter;

    public ShareCallback(RollDetailItemHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(SharePlatform platform, String message) {
        Log.d("ShareDialog", "SocialApi doShare onError platform_type=" + platform + ",onError=" + message);
        // The message text from the share layer is shown as it arrives.
        ViewUtils.showToast(RollDetailItemHolder.getContextFor(presenter), message);
    }

    @Override
    public void onSuccess(SharePlatform platform) {
        Log.d("ShareDialog", "SocialApi doShare onComplete platform_type=" + platform);
        ViewUtils.showShareSuccess(RollDetailItemHolder.getContextFor(presenter));
    }

    @Override
    public void onCancel(SharePlatform platform) {
        // No user-visible feedback on cancel; only the log line.
        Log.d("ShareDialog", "SocialApi doShare onCancel platform_type=" + platform);
    }
}
