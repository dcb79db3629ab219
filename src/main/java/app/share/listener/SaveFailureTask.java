/*
 * Posted to the UI thread by SaveImageTask when saving returns no file. It shows a save-failed
 * toast and leaves the activity open.
 */
package app.share.listener;

import com.mellaren.kechuangban.social.widgets.BaseShareActivity;

import app.util.ToastUtils;

public class SaveFailureTask implements Runnable {
    public final SaveImageTask task;

    public SaveFailureTask(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showToast(BaseShareActivity.getContext(task.activity), "保存失败!");
    }
}
