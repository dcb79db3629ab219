/*
 * Reacts to the outcome of a share attempt for the share activity it was built with. A failure
 * logs and toasts the message the platform reported, and a success shows the share-success
 * feedback. Both of those then finish the activity. A cancel only logs and leaves the activity
 * open.
 */
package app.share.listener;

import android.util.Log;

import com.mellaren.kechuangban.social.widgets.BaseShareActivity;

import app.share.SharePlatform;
import app.share.ShareStatusListener;
import app.util.ViewUtils;

public class BaseShareCallback implements ShareStatusListener {
    public final BaseShareActivity activity;

    public BaseShareCallback(BaseShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(SharePlatform platform, String message) {
        Log.d("ShareDialog", "SocialApi doShare onError platform_type=" + platform + ",onError=" + message);

        ViewUtils.showToast(BaseShareActivity.getContext(activity), message);

        activity.finish();
    }

    @Override
    public void onSuccess(SharePlatform platform) {
        Log.d("ShareDialog", "SocialApi doShare onComplete platform_type=" + platform);

        ViewUtils.showShareSuccess(BaseShareActivity.getContext(activity));

        activity.finish();
    }

    @Override
    public void onCancel(SharePlatform platform) {
        Log.d("ShareDialog", "SocialApi doShare onCancel platform_type=" + platform);
    }
}
