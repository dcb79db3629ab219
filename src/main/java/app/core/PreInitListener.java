/*
 * Receives the two QbSdk pre-initialisation callbacks. Core-init completion is ignored, and
 * view-init completion is only logged with its success flag. The stored application is never read.
 */
package app.core;

import android.util.Log;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.tencent.smtt.sdk.QbSdk;

public class PreInitListener implements QbSdk.PreInitCallback {
    public final ClsReviewApplication application;

    public PreInitListener(ClsReviewApplication application) {
        this.application = application;
    }

    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean success) {
        //x5内核初始化完成的回调
        Log.d("ProApplication", " onViewInitFinished is " + success);
    }
}
