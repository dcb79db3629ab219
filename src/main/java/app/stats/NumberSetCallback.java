/*
 * Stores a numeric response in the application's counts map under the key given at construction,
 * then posts a ShareError event that carries the key and the count.
 */
package app.stats;

import org.greenrobot.eventbus.EventBus;

import app.http.ApiCallback;
import app.share.model.ShareError;
import com.mellaren.kechuangban.ClsReviewApplication;

public final class NumberSetCallback extends ApiCallback<String> {

    public final String key;

    public NumberSetCallback(String key) {
        this.key = key;
    }

    @Override
    public void onSuccess(String s) {
        try {
            // A body that is not an integer is dropped without storing or posting anything.
            int count = Integer.parseInt(s);
            ClsReviewApplication.getInstance().counts.put(key, count);
            EventBus.getDefault().post(new ShareError(key, count));
        } catch (Exception ignored) {
        }
    }
}
