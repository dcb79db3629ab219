/*
 * Runs on the UI thread after a successful save. It shows a saved-to-album toast, then finishes
 * the activity that the save task holds.
 */
package app.share.listener;

import com.mellaren.kechuangban.social.widgets.BaseShareActivity;

import app.util.ToastUtils;

public class SaveSuccessTask implements Runnable {
    public final SaveImageTask task;

    public SaveSuccessTask(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showToast(BaseShareActivity.getContext(task.activity), "保存到系统相册成功!");
        task.activity.finish();
    }
}
