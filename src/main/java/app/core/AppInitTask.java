/*
 * Implements Runnable so the application's setup can run as a task: run() calls the application's
 * static steps runInitWeiboSdk, runInitPush and runInitAnalysys, in that fixed order.
 */
package app.core;

import com.mellaren.kechuangban.ClsReviewApplication;

public class AppInitTask implements Runnable {
    public final ClsReviewApplication application;

    public AppInitTask(ClsReviewApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        ClsReviewApplication.runInitWeiboSdk(application);
        ClsReviewApplication.runInitPush(application);
        ClsReviewApplication.runInitAnalysys(application);
    }
}
